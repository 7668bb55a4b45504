/*
 * Builds TLS trust from one X.509 certificate read from the app's assets: the certificate goes
 * into an empty in-memory KeyStore, which initializes a TrustManagerFactory whose trust managers
 * back the socket factory and trust manager getters. The same object is also a HostnameVerifier
 * that accepts one fixed hostname.
 */
package com.netease.meixue.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PinnedHostnameVerifier implements HostnameVerifier {
    private final Certificate certificate;
    private KeyStore keyStore;
    private TrustManagerFactory trustManagerFactory;

    public PinnedHostnameVerifier(Context context)
            throws GeneralSecurityException, IOException {

        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        // The stream is closed in finally even when parsing throws; a missing or unreadable asset
        // makes the constructor throw.
        InputStream inputStream = context.getAssets().open("mei_163_com.crt");
        try {
            certificate = certificateFactory.generateCertificate(inputStream);
        } finally {
            inputStream.close();
        }

        // Order matters: initKeyStore needs certificate, and initTrustManagerFactory needs the
        // loaded keyStore.
        initKeyStore();
        initTrustManagerFactory();

    }

    private KeyStore initKeyStore() throws GeneralSecurityException, IOException {
        String keyStoreType = KeyStore.getDefaultType();
        keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with a null stream and password creates an empty store, which must happen before
        // an entry can be set.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("cert", certificate);

        return keyStore;
    }

    private TrustManagerFactory initTrustManagerFactory() throws GeneralSecurityException {
        String algorithm = TrustManagerFactory.getDefaultAlgorithm();
        trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
        trustManagerFactory.init(keyStore);

        return trustManagerFactory;
    }

    public HostnameVerifier getHostnameVerifier() {
        return this;
    }

    public SSLSocketFactory createSocketFactory() throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers and random source leave those to platform defaults; a new SSLContext
        // is built on every call.
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        return sslContext.getSocketFactory();
    }

    public TrustManager[] getTrustManagers() throws GeneralSecurityException {
        return trustManagerFactory.getTrustManagers();
    }

    public X509TrustManager getX509TrustManager() throws GeneralSecurityException, RuntimeException {
        TrustManager[] trustManagers = getTrustManagers();
        // the first trust manager backed by the pinned certificate
        X509TrustManager x509Tm = null;

        // Only the first element is examined; if it is not an X509TrustManager, a RuntimeException
        // is thrown.
        if (trustManagers[0] instanceof X509TrustManager) {
            x509Tm = (X509TrustManager) trustManagers[0];
            return x509Tm;
        }

        throw new RuntimeException("Shit! The X509TrustManager is Not Found.");
    }

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        HostnameVerifier hv =
                HttpsURLConnection.getDefaultHostnameVerifier();

        // True only for the exact hostname "gateway.shop.example", and then only if the default
        // verifier accepts the session's peer certificate for "*.shop.example"; every other host
        // fails.
        return "gateway.shop.example".equals(hostname)
                && hv.verify("*.shop.example", sslSession);
    }

}
