// Stand-in for the sign-in (KingsChat auth) server: the protobuf calls of KingsChatService on loopback, backed by the shared in-memory account store; no network beyond 127.0.0.1.
package com.kingschat.stub.signin;

import com.kingschat.stub.Accounts;
import com.kingschat.stub.Accounts.Account;
import com.kingschat.stub.Exchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Paths, relative to {@link #baseUrl()} (".../api/", like the app's kingschat_url), all POST with
 * a protobuf body (Content-Type application/x-protobuf):
 * <ul>
 * <li>{@code login}: LogInRequest → LogInResponse{token}; by email, username or phone with
 * password, by Firebase phone proof ({@code firebase_auth}) and by quick-mail token (only once the
 * email is confirmed).</li>
 * <li>{@code sign_up}: SignUpRequest → SignUpResponse. By email: the account stays unconfirmed,
 * the answer is {@code unconfirmed{quick_mail_verification_token}} and a confirmation link is
 * mailed (see {@link Accounts#outbox()}). By phone: the Firebase ID token proves the number and
 * the answer is a token.</li>
 * <li>{@code resend_email}: ResendEmailRequest → ResendEmailResponse; mails the link again.</li>
 * <li>{@code verify_phone}: VerifyPhoneRequest → empty body when the number is well formed and
 * free.</li>
 * <li>{@code oauth/token}: TokenRequest → TokenResponse, grant CODE (a code from
 * {@link #codeFor}) or REFRESH_TOKEN.</li>
 * </ul>
 * Failures answer HTTP 400 with the call's *Error message (LogInError, SignUpError,
 * VerifyPhoneError, TokenError), which the app parses for 400, 404 and 422; an unknown address for
 * resend_email is a plain 404.
 * <p>
 * Also served, for tests and people: GET {@code confirm?token=…} (the link in the confirmation
 * mail) and GET {@code oauth/authorize?login=…&password=…} (stands for the chat app's own
 * sign-in; answers the OAuth code as text/plain).
 * <p>
 * Registered client: "com.kingschat.kingspay" with scope "kingschat" (add others with
 * {@link #registerClient}).
 */
public final class SignInServer {
    public static final String BASE_PATH = "/api/";
    private static final String PROTOBUF = "application/x-protobuf";
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern USERNAME = Pattern.compile("[\\p{Alnum}]+");

    // LogInError.ErrorCode
    static final int LOGIN_UNKNOWN = 0, PERFORMED_BY_UNAUTHORIZED_APP = 1, UNAVAILABLE_SCOPE_REQUESTED = 2,
            INVALID_EMAIL_AUTHENTICATION = 3, INVALID_PHONE_AUTHENTICATION = 4, INVALID_USERNAME_AUTHENTICATION = 6,
            UNCONFIRMED_USER = 7, UNKNOWN_PHONE_NUMBER = 9, FIREBASE_AUTH_ERROR = 10,
            INVALID_QUICK_MAIL_VERIFICATION_TOKEN = 11;
    // SignUpError.ErrorCode
    static final int SIGNUP_UNKNOWN = 0, SIGNUP_UNAUTHORIZED_APP = 1, SIGNUP_UNAVAILABLE_SCOPE = 2,
            VALIDATION_FAILED = 3, SIGNUP_FIREBASE_AUTH_ERROR = 5;
    // VerifyPhoneError.ErrorCode
    static final int PHONE_UNKNOWN = 0, INVALID_FORMAT = 1, NUMBER_TAKEN = 2;
    // TokenError.Code and TokenRequest.GrantType
    static final int TOKEN_UNKNOWN = 0, LOGGED_OUT = 1;
    static final int GRANT_CODE = 0, GRANT_REFRESH_TOKEN = 1;

    private final Accounts accounts;
    private final Set<String> clients = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> scopes = Collections.synchronizedSet(new HashSet<>());
    private volatile PhoneProof phoneProof = PhoneProof.FIREBASE_STAND_IN;
    private HttpServer server;
    private ExecutorService executor;

    public SignInServer(Accounts accounts) {
        this.accounts = accounts;
        registerClient("com.kingschat.kingspay", "kingschat");
    }

    public synchronized SignInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "signin-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", http -> {
            String rawPath = http.getRequestURI().getPath();
            Exchange ex = new Exchange(http, rawPath.startsWith(BASE_PATH) ? rawPath.substring(BASE_PATH.length()) : rawPath);
            try {
                if (!rawPath.startsWith(BASE_PATH)) ex.sendText(404, "text/plain", "not found");
                else handle(ex);
            } catch (Exception e) {
                if (!ex.answered()) ex.sendText(500, "text/plain", String.valueOf(e));
            }
        });
        server.start();
        accounts.setConfirmationLinkBase(baseUrl() + "confirm?token=");
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** e.g. "http://127.0.0.1:43123/api/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public Accounts accounts() {
        return accounts;
    }

    public void registerClient(String clientId, String... allowedScopes) {
        clients.add(clientId);
        Collections.addAll(scopes, allowedScopes);
    }

    /** Replaces the check of phone proofs (by default the Firebase stand-in's ID token format). */
    public void setPhoneProof(PhoneProof proof) {
        this.phoneProof = proof;
    }

    /**
     * An OAuth code for a user, as the chat app hands it to the wallet app after its own sign-in:
     * login is an email, username or phone number. Null when the credentials are wrong.
     */
    public String codeFor(String login, String password) {
        Account account = byLogin(login);
        if (account == null || !accounts.checkPassword(account, password)) return null;
        return accounts.issueCode(account);
    }

    // ---- routing ----------------------------------------------------------------------------

    private void handle(Exchange ex) throws IOException {
        String route = ex.method + " " + ex.path;
        switch (route) {
            case "POST login":
                login(ex);
                break;
            case "POST sign_up":
                signUp(ex);
                break;
            case "POST resend_email":
                resendEmail(ex);
                break;
            case "POST verify_phone":
                verifyPhone(ex);
                break;
            case "POST oauth/token":
                token(ex);
                break;
            case "GET confirm":
                confirm(ex);
                break;
            case "GET oauth/authorize":
                authorize(ex);
                break;
            default:
                ex.sendText(404, "text/plain", "no such call: " + route);
        }
    }

    // ---- login ------------------------------------------------------------------------------

    private void login(Exchange ex) throws IOException {
        Wire.Msg request = Wire.parse(ex.body());
        String clientId = request.string(1);
        List<String> requestedScopes = request.strings(2);
        if (!clients.contains(clientId)) {
            logInError(ex, PERFORMED_BY_UNAUTHORIZED_APP, "Unknown client " + clientId, null);
            return;
        }
        for (String scope : requestedScopes) {
            if (!scopes.contains(scope)) {
                logInError(ex, UNAVAILABLE_SCOPE_REQUESTED, "Scope not available: " + scope, null);
                return;
            }
        }

        Account account;
        if (request.has(3)) { // email
            Wire.Msg data = request.message(3);
            account = accounts.byEmail(data.string(1));
            if (account == null || !accounts.checkPassword(account, data.string(2))) {
                logInError(ex, INVALID_EMAIL_AUTHENTICATION, "Wrong email or password", null);
                return;
            }
        } else if (request.has(4)) { // phone
            Wire.Msg data = request.message(4);
            account = accounts.byPhone(data.string(1));
            if (account == null || !accounts.checkPassword(account, data.string(2))) {
                logInError(ex, INVALID_PHONE_AUTHENTICATION, "Wrong phone number or password", null);
                return;
            }
        } else if (request.has(6)) { // username
            Wire.Msg data = request.message(6);
            account = accounts.byUsername(data.string(2));
            if (account == null || !accounts.checkPassword(account, data.string(3))) {
                logInError(ex, INVALID_USERNAME_AUTHENTICATION, "Wrong username or password", null);
                return;
            }
        } else if (request.has(7)) { // firebase_auth: phone proof
            String phone = phoneProof.verifiedPhoneNumber(request.message(7).string(2));
            if (phone == null) {
                logInError(ex, FIREBASE_AUTH_ERROR, "The phone verification is not valid", null);
                return;
            }
            account = accounts.byPhone(phone);
            if (account == null) {
                logInError(ex, UNKNOWN_PHONE_NUMBER, "No account uses this phone number", null);
                return;
            }
        } else if (request.has(8)) { // quick mail verification
            account = accounts.byQuickMailToken(request.message(8).string(1));
            if (account == null) {
                logInError(ex, INVALID_QUICK_MAIL_VERIFICATION_TOKEN, "The verification token is not valid", null);
                return;
            }
        } else {
            logInError(ex, LOGIN_UNKNOWN, "This way of logging in is not supported", null);
            return;
        }

        if (account.email != null && !account.emailConfirmed) {
            logInError(ex, UNCONFIRMED_USER, "Confirm your email address first", account.quickMailVerificationToken);
            return;
        }
        sendProto(ex, 200, new Wire.Out().message(1, tokenResponse(accounts.issueToken(account))));
    }

    private void logInError(Exchange ex, int code, String message, String quickMailToken) throws IOException {
        Wire.Out error = new Wire.Out().varint(1, code).string(2, message);
        if (quickMailToken != null) error.message(3, new Wire.Out().string(2, quickMailToken));
        sendProto(ex, 400, error);
    }

    // ---- sign-up ----------------------------------------------------------------------------

    private void signUp(Exchange ex) throws IOException {
        Wire.Msg request = Wire.parse(ex.body());
        if (!clients.contains(request.string(1))) {
            signUpError(ex, SIGNUP_UNAUTHORIZED_APP, "Unknown client " + request.string(1));
            return;
        }
        for (String scope : request.strings(2)) {
            if (!scopes.contains(scope)) {
                signUpError(ex, SIGNUP_UNAVAILABLE_SCOPE, "Scope not available: " + scope);
                return;
            }
        }
        if (request.has(3)) {
            signUpWithEmail(ex, request.message(3));
        } else if (request.has(4)) {
            signUpWithPhone(ex, request.message(4));
        } else {
            signUpError(ex, SIGNUP_UNKNOWN, "This way of signing up is not supported");
        }
    }

    private void signUpWithEmail(Exchange ex, Wire.Msg data) throws IOException {
        String email = data.string(1).trim();
        String name = data.string(2).trim();
        String username = stripAt(data.string(3).trim());
        String password = data.string(4);
        String problem;
        synchronized (accounts) {
            problem = !EMAIL.matcher(email).matches() ? "email is not valid"
                    : accounts.byEmail(email) != null ? "email is already taken"
                    : validateProfile(name, username, password);
            if (problem == null) {
                Account account = accounts.createUnconfirmedUser(name, username, email, password);
                sendProto(ex, 200, new Wire.Out().message(2, new Wire.Out()
                        .string(1, "We sent a confirmation link to " + email)
                        .string(2, account.quickMailVerificationToken)));
                return;
            }
        }
        signUpError(ex, VALIDATION_FAILED, problem);
    }

    private void signUpWithPhone(Exchange ex, Wire.Msg data) throws IOException {
        String phone = phoneProof.verifiedPhoneNumber(data.string(6));
        if (phone == null) {
            signUpError(ex, SIGNUP_FIREBASE_AUTH_ERROR, "The phone verification is not valid");
            return;
        }
        String name = data.string(3).trim();
        String username = stripAt(data.string(4).trim());
        String password = data.string(5);
        String problem;
        synchronized (accounts) {
            problem = accounts.byPhone(phone) != null ? "phone number is already taken"
                    : validateProfile(name, username, password);
            if (problem == null) {
                Account account = accounts.createUser(name, username, null, phone, password);
                sendProto(ex, 200, new Wire.Out().message(1, tokenResponse(accounts.issueToken(account))));
                return;
            }
        }
        signUpError(ex, VALIDATION_FAILED, problem);
    }

    /** Same rules as the app's form: a name, a letters-and-digits username, 5+ character password. */
    private String validateProfile(String name, String username, String password) {
        if (name.isEmpty()) return "name can't be blank";
        if (!USERNAME.matcher(username).matches()) return "username may contain only letters and digits";
        if (accounts.byUsername(username) != null) return "username is already taken";
        if (password.trim().length() < 5) return "password is too short (at least 5 characters)";
        return null;
    }

    private void signUpError(Exchange ex, int code, String message) throws IOException {
        sendProto(ex, 400, new Wire.Out().varint(1, code).string(2, message));
    }

    // ---- email ------------------------------------------------------------------------------

    private void resendEmail(Exchange ex) throws IOException {
        Account account = accounts.byEmail(Wire.parse(ex.body()).string(1));
        if (account == null) {
            ex.send(404, null, null);
            return;
        }
        if (!account.emailConfirmed) accounts.sendConfirmation(account);
        sendProto(ex, 200, new Wire.Out());
    }

    private void confirm(Exchange ex) throws IOException {
        Account account = accounts.confirmEmail(ex.query.get("token"));
        if (account == null) {
            ex.sendText(404, "text/html; charset=utf-8", "<html><body>This link is not valid.</body></html>");
        } else {
            ex.sendText(200, "text/html; charset=utf-8",
                    "<html><body>Your email address " + account.email + " is confirmed.</body></html>");
        }
    }

    // ---- phone ------------------------------------------------------------------------------

    /**
     * Well formed: a country code of 1 to 3 digits and a national number of 4 to 14 digits, at
     * most 15 digits together (E.164); separators and a leading + are ignored.
     */
    private void verifyPhone(Exchange ex) throws IOException {
        Wire.Msg request = Wire.parse(ex.body());
        String country = Accounts.digits(request.string(1));
        String number = Accounts.digits(request.string(2));
        if (country.isEmpty() || country.length() > 3 || country.startsWith("0")
                || number.length() < 4 || country.length() + number.length() > 15
                || !request.string(2).matches("[0-9 ()-]*")) {
            sendProto(ex, 400, new Wire.Out().varint(1, INVALID_FORMAT).string(2, "The phone number is not valid"));
        } else if (accounts.byPhone(country + number) != null) {
            sendProto(ex, 400, new Wire.Out().varint(1, NUMBER_TAKEN).string(2, "This phone number is already taken"));
        } else {
            sendProto(ex, 200, new Wire.Out());
        }
    }

    // ---- OAuth ------------------------------------------------------------------------------

    private void token(Exchange ex) throws IOException {
        Wire.Msg request = Wire.parse(ex.body());
        if (!clients.contains(request.string(1))) {
            tokenError(ex, TOKEN_UNKNOWN, "Unknown client " + request.string(1));
            return;
        }
        long grant = request.varint(2);
        if (grant == GRANT_CODE) {
            Account account = accounts.redeemCode(request.string(3));
            if (account == null) {
                tokenError(ex, TOKEN_UNKNOWN, "The code is not valid");
                return;
            }
            sendProto(ex, 200, tokenResponse(accounts.issueToken(account)));
        } else if (grant == GRANT_REFRESH_TOKEN) {
            Accounts.Token token = accounts.refresh(request.string(4));
            if (token == null) {
                tokenError(ex, LOGGED_OUT, "Your session has ended, log in again");
                return;
            }
            sendProto(ex, 200, tokenResponse(token));
        } else {
            tokenError(ex, TOKEN_UNKNOWN, "Unsupported grant type " + grant);
        }
    }

    private void authorize(Exchange ex) throws IOException {
        String code = codeFor(ex.query.get("login"), ex.query.get("password"));
        if (code == null) ex.sendText(401, "text/plain", "wrong login or password");
        else ex.sendText(200, "text/plain", code);
    }

    private void tokenError(Exchange ex, int code, String message) throws IOException {
        sendProto(ex, 400, new Wire.Out().varint(1, code).string(2, message));
    }

    private static Wire.Out tokenResponse(Accounts.Token token) throws IOException {
        return new Wire.Out()
                .string(1, token.accessToken)
                .string(2, token.refreshToken)
                .varint(3, token.expiresInMillis);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private Account byLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        if (login.contains("@") && !login.startsWith("@")) return accounts.byEmail(login);
        if (login.matches("\\+?[0-9 ()-]+")) return accounts.byPhone(login);
        return accounts.byUsername(login);
    }

    private static String stripAt(String username) {
        return username.startsWith("@") ? username.substring(1) : username;
    }

    private static void sendProto(Exchange ex, int status, Wire.Out message) throws IOException {
        ex.send(status, PROTOBUF, message.toByteArray());
    }
}
