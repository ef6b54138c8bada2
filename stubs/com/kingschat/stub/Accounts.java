// Stand-in for the account store that the sign-in server and the wallet server share: users, passwords, issued tokens and codes, and the mail the servers "send"; kept in memory while they run.
package com.kingschat.stub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One store for both servers. A user is identified towards the wallet server by an access token
 * that {@link #issueToken} handed out. Phone numbers are kept as digits only (country code first,
 * e.g. "2348031234567"); emails are compared without case.
 * <p>
 * Tokens: an access token lives {@link #getAccessTokenLifetimeMillis()} (1 h unless a test sets
 * another value); expires_in is sent in milliseconds, the unit in which the app adds it to the
 * time it saved the token. A refresh token can be used once: refreshing revokes it and issues a
 * new pair. OAuth codes are single-use and live 10 minutes.
 * <p>
 * Mail is not sent anywhere: every message lands in {@link #outbox()}, where a test reads the
 * confirmation link and calls it.
 */
public final class Accounts {

    /** A user of both servers. Fields are guarded by the store's lock. */
    public static final class Account {
        public final String userId;
        public String name = "";
        public String username;
        public String email;
        public boolean emailConfirmed;
        public String phone;
        String passwordHash;
        String salt;
        public String defaultCurrency = "USD";
        public String avatarUrl;
        public String church;
        /** user ids, in the order they were added */
        public final List<String> contacts = new ArrayList<>();
        /** token of the pending email confirmation link, null once confirmed */
        String confirmationToken;
        /** token that the app sends back to log in once the address is confirmed */
        public String quickMailVerificationToken;
        public final long createdAt = System.currentTimeMillis();

        Account(String userId) {
            this.userId = userId;
        }
    }

    /** A message the servers would have mailed. */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String link;
        public final long sentAt = System.currentTimeMillis();

        Mail(String to, String subject, String link) {
            this.to = to;
            this.subject = subject;
            this.link = link;
        }

        @Override
        public String toString() {
            return "Mail(to=" + to + ", subject=" + subject + ", link=" + link + ")";
        }
    }

    /** The token pair handed to the app. */
    public static final class Token {
        public final String accessToken;
        public final String refreshToken;
        public final long expiresInMillis;

        Token(String accessToken, String refreshToken, long expiresInMillis) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresInMillis = expiresInMillis;
        }
    }

    private static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String[]> accessTokens = new HashMap<>(); // token -> {userId, expiresAt}
    private final Map<String, String> refreshTokens = new HashMap<>(); // token -> userId
    private final Map<String, String[]> codes = new HashMap<>(); // code -> {userId, expiresAt}
    private final List<Mail> outbox = new ArrayList<>();
    private volatile long accessTokenLifetimeMillis = 60 * 60 * 1000L;
    private volatile String confirmationLinkBase = "http://127.0.0.1/api/confirm?token=";

    // ---- users -------------------------------------------------------------------------------

    /**
     * Creates a confirmed user, as a test's own setup or the demo data would. Any of email,
     * username and phone may be null.
     */
    public synchronized Account createUser(String name, String username, String email, String phone, String password) {
        Account account = newAccount(name, username, email, phone, password);
        account.emailConfirmed = email != null;
        return account;
    }

    /** Creates a user whose email still has to be confirmed; the confirmation mail is sent. */
    public synchronized Account createUnconfirmedUser(String name, String username, String email, String password) {
        Account account = newAccount(name, username, email, null, password);
        sendConfirmation(account);
        return account;
    }

    private Account newAccount(String name, String username, String email, String phone, String password) {
        // 24 hex digits: no user id has the length of an institution code (5), which the app tells apart by length.
        Account account = new Account(String.format("%024x", ids.incrementAndGet()));
        account.name = name == null ? "" : name;
        account.username = username;
        account.email = email;
        account.phone = phone == null ? null : digits(phone);
        account.defaultCurrency = currencyForPhone(account.phone);
        setPassword(account, password);
        account.quickMailVerificationToken = randomToken(24);
        accounts.put(account.userId, account);
        return account;
    }

    public synchronized Account byId(String userId) {
        return userId == null ? null : accounts.get(userId);
    }

    public synchronized Account byEmail(String email) {
        if (email == null || email.isEmpty()) return null;
        for (Account a : accounts.values()) {
            if (a.email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        }
        return null;
    }

    public synchronized Account byUsername(String username) {
        if (username == null || username.isEmpty()) return null;
        String wanted = username.startsWith("@") ? username.substring(1) : username;
        for (Account a : accounts.values()) {
            if (a.username != null && a.username.equalsIgnoreCase(wanted)) return a;
        }
        return null;
    }

    /** Matches on digits only, so "+234 803…" and "234803…" are the same number. */
    public synchronized Account byPhone(String phone) {
        String wanted = digits(phone);
        if (wanted.isEmpty()) return null;
        for (Account a : accounts.values()) {
            if (wanted.equals(a.phone)) return a;
        }
        return null;
    }

    public synchronized Account byQuickMailToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Account a : accounts.values()) {
            if (token.equals(a.quickMailVerificationToken)) return a;
        }
        return null;
    }

    public synchronized List<Account> all() {
        return new ArrayList<>(accounts.values());
    }

    /** Adds b to a's contacts (one way, as in a chat contact list). */
    public synchronized void addContact(Account a, Account b) {
        if (!a.contacts.contains(b.userId)) a.contacts.add(b.userId);
    }

    public synchronized boolean checkPassword(Account account, String password) {
        return account.passwordHash != null && password != null
                && account.passwordHash.equals(hash(account.salt, password));
    }

    public synchronized void setPassword(Account account, String password) {
        if (password == null) {
            account.passwordHash = null;
            return;
        }
        account.salt = randomToken(8);
        account.passwordHash = hash(account.salt, password);
    }

    // ---- email confirmation -----------------------------------------------------------------

    /**
     * Puts a confirmation mail for the account's current address into the outbox. The link stays
     * the same until the address is confirmed or changed.
     */
    public synchronized Mail sendConfirmation(Account account) {
        if (account.email == null) return null;
        if (account.confirmationToken == null) account.confirmationToken = randomToken(24);
        account.emailConfirmed = false;
        Mail mail = new Mail(account.email, "Confirm your email address", confirmationLinkBase + account.confirmationToken);
        outbox.add(mail);
        return mail;
    }

    /** Sets a new, unconfirmed address and mails its confirmation link. */
    public synchronized Mail changeEmail(Account account, String email) {
        if (!email.equalsIgnoreCase(String.valueOf(account.email))) {
            account.email = email;
            account.confirmationToken = null;
        }
        return sendConfirmation(account);
    }

    /** What the confirmation link does. Returns the account, or null for an unknown token. */
    public synchronized Account confirmEmail(String confirmationToken) {
        if (confirmationToken == null) return null;
        for (Account a : accounts.values()) {
            if (confirmationToken.equals(a.confirmationToken)) {
                a.emailConfirmed = true;
                a.confirmationToken = null;
                return a;
            }
        }
        return null;
    }

    public synchronized List<Mail> outbox() {
        return Collections.unmodifiableList(new ArrayList<>(outbox));
    }

    /** The link of the last mail sent to the address, or null. */
    public synchronized String lastLinkTo(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equalsIgnoreCase(email)) return outbox.get(i).link;
        }
        return null;
    }

    /** Where the confirmation links of the mails point; the sign-in server sets it when it starts. */
    public void setConfirmationLinkBase(String base) {
        this.confirmationLinkBase = base;
    }

    // ---- tokens and codes -------------------------------------------------------------------

    public long getAccessTokenLifetimeMillis() {
        return accessTokenLifetimeMillis;
    }

    /** For tests of expiry: the lifetime of tokens issued from now on. */
    public void setAccessTokenLifetimeMillis(long millis) {
        this.accessTokenLifetimeMillis = millis;
    }

    public synchronized Token issueToken(Account account) {
        long lifetime = accessTokenLifetimeMillis;
        String access = "at_" + randomToken(24);
        String refresh = "rt_" + randomToken(24);
        accessTokens.put(access, new String[]{account.userId, Long.toString(System.currentTimeMillis() + lifetime)});
        refreshTokens.put(refresh, account.userId);
        return new Token(access, refresh, lifetime);
    }

    /** The user of a live access token, or null when unknown or expired. */
    public synchronized Account byAccessToken(String accessToken) {
        String[] entry = accessToken == null ? null : accessTokens.get(accessToken);
        if (entry == null) return null;
        if (System.currentTimeMillis() >= Long.parseLong(entry[1])) {
            accessTokens.remove(accessToken);
            return null;
        }
        return accounts.get(entry[0]);
    }

    /** Exchanges a refresh token for a new pair; null when the refresh token is unknown or used. */
    public synchronized Token refresh(String refreshToken) {
        String userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        Account account = byId(userId);
        return account == null ? null : issueToken(account);
    }

    /** Ends every session of the user: its access and refresh tokens stop working. */
    public synchronized void logOut(Account account) {
        accessTokens.values().removeIf(e -> e[0].equals(account.userId));
        refreshTokens.values().removeIf(id -> id.equals(account.userId));
    }

    /** An OAuth code for the user, as the chat app's own sign-in would hand it over. */
    public synchronized String issueCode(Account account) {
        String code = "code_" + randomToken(16);
        codes.put(code, new String[]{account.userId, Long.toString(System.currentTimeMillis() + CODE_LIFETIME_MILLIS)});
        return code;
    }

    /** Redeems a code once; null when unknown, used or expired. */
    public synchronized Account redeemCode(String code) {
        String[] entry = code == null ? null : codes.remove(code);
        if (entry == null || System.currentTimeMillis() >= Long.parseLong(entry[1])) return null;
        return accounts.get(entry[0]);
    }

    // ---- helpers ------------------------------------------------------------------------------

    public String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.US, "%02x", x));
        return sb.toString();
    }

    public static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** Default currency by the phone's country code; USD when there is none or it is not listed. */
    static String currencyForPhone(String phoneDigits) {
        if (phoneDigits == null) return "USD";
        if (phoneDigits.startsWith("234")) return "NGN";
        if (phoneDigits.startsWith("233")) return "GHS";
        if (phoneDigits.startsWith("27")) return "ZAR";
        if (phoneDigits.startsWith("44")) return "GBP";
        return "USD";
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] out = digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : out) sb.append(String.format(Locale.US, "%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
