/*
 * Hands every client and server chain check to the platform's default X509 trust manager, which is
 * looked up on first use and cached in a field. A failure to build that manager surfaces as
 * CertificateException, so a check fails instead of passing. getAcceptedIssuers turns the same
 * failure into an empty array.
 */
package com.netease.loginapi.request.ssl;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of the SDK's https requests: checks server chains against the platform's trusted
 * certificates.
 */
public class SdkTrustManager implements X509TrustManager {
    private X509TrustManager platform;

    /**
     * Initialising the factory with a null KeyStore loads the platform's default trusted
     * certificates, and the first X509TrustManager among its managers is kept.
     */
    private X509TrustManager platform() throws CertificateException {
        if (platform == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        platform = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure to look up or initialise the factory is wrapped, so callers see only
                // CertificateException.
                throw new CertificateException(e);
            }
            // The factory offered no X509 manager; the field stays null, so the next call tries
            // the lookup again.
            if (platform == null) {
                throw new CertificateException("No platform trust manager");
            }
        }
        return platform;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return platform().getAcceptedIssuers();
        } catch (CertificateException e) {
            // This method declares no exception, so a missing platform manager reads as no
            // accepted issuers.
            return new X509Certificate[0];
        }
    }
}
