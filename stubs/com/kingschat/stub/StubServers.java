// Entry point of the loopback stand-in servers for tests and the start command: starts the sign-in and the wallet stand-ins on 127.0.0.1 (free ports) over one shared account store and hands out their base URLs.
package com.kingschat.stub;

import com.kingschat.stub.signin.SignInServer;
import com.kingschat.stub.wallet.WalletServer;

import java.io.IOException;

/**
 * <pre>
 * StubServers servers = StubServers.start();
 * servers.signInUrl  // "http://127.0.0.1:&lt;port&gt;/api/"        (the app's kingschat_url)
 * servers.walletUrl  // "http://127.0.0.1:&lt;port&gt;/wallet/api/" (kingspay_url, also the status API)
 * servers.accounts.createUser("Ada", "ada", "ada@mail.example", "+2348031234567", "secret1");
 * servers.stop();
 * </pre>
 * From a shell: {@code java … com.kingschat.stub.StubServers [--demo]} prints both URLs and runs
 * until stopped; --demo adds a user (login "demo", password "demo123") and two institutions.
 */
public final class StubServers implements AutoCloseable {
    public final Accounts accounts;
    public final SignInServer signIn;
    public final WalletServer wallet;
    public final String signInUrl;
    public final String walletUrl;

    private StubServers(Accounts accounts, SignInServer signIn, WalletServer wallet) {
        this.accounts = accounts;
        this.signIn = signIn;
        this.wallet = wallet;
        this.signInUrl = signIn.baseUrl();
        this.walletUrl = wallet.baseUrl();
    }

    public static StubServers start() throws IOException {
        Accounts accounts = new Accounts();
        SignInServer signIn = new SignInServer(accounts).start();
        WalletServer wallet;
        try {
            wallet = new WalletServer(accounts).start();
        } catch (IOException | RuntimeException e) {
            signIn.stop();
            throw e;
        }
        return new StubServers(accounts, signIn, wallet);
    }

    public void stop() {
        wallet.stop();
        signIn.stop();
    }

    @Override
    public void close() {
        stop();
    }

    public static void main(String[] args) throws Exception {
        StubServers servers = start();
        if (args.length > 0 && args[0].equals("--demo")) {
            servers.accounts.createUser("Demo User", "demo", "demo@mail.example", "+2348030000000", "demo123");
            servers.wallet.addInstitution("DEMO1", "Demo Church", "Nigeria", "nigeria");
            servers.wallet.addInstitution("DEMO2", "Demo Foundation", "United Kingdom", "intl");
        }
        System.out.println("signin=" + servers.signInUrl);
        System.out.println("wallet=" + servers.walletUrl);
        Runtime.getRuntime().addShutdownHook(new Thread(servers::stop));
        Thread.currentThread().join();
    }
}
