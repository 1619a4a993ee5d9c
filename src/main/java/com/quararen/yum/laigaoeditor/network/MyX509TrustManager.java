/*
 * Checks a server's certificate chain in three stages: argument checks on the chain and
 * key-exchange type, then the platform's default X.509 trust managers, then a comparison of the
 * first certificate's public key, subject and issuer names with those of the certificate bundled
 * in the app assets as zs.cer. Any mismatch throws CertificateException, which fails the TLS
 * handshake; Network's getSSLSocketFactory installs this class as the only trust manager of its
 * TLS context.
 */
package com.quararen.yum.laigaoeditor.network;

import com.quararen.yum.laigaoeditor.app.BaseApplication;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyX509TrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null) {
            throw new CertificateException("checkServerTrusted: X509Certificate array is null");
        }

        if (!(chain.length > 0)) {
            throw new CertificateException("checkServerTrusted: X509Certificate is empty");
        }

        // Only the ECDHE_RSA key exchange passes, and a null authType is rejected too; the null
        // test runs first so equals is never called on null.
        if (!(null != authType && authType.equals("ECDHE_RSA"))) {
            throw new CertificateException("checkServerTrusted: AuthType is not ECDHE_RSA");
        }

        // Perform customary SSL/TLS checks
        try {
            TrustManagerFactory tmf =
                    TrustManagerFactory.getInstance("X509");
            tmf.init((KeyStore) null);
            // Every platform trust manager must accept the chain; the first one that throws ends
            // the check with its CertificateException before any pinning comparison runs.
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }

        String publicKey = "";
        String subjectDN = "";
        String issuerDN = "";

        // 与打包在assets中的证书比对公钥、主题和颁发者
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The bundled certificate is read again through the application's AssetManager on
            // every server check.
            Certificate ca = cf.generateCertificate(BaseApplication.getInstance().getAssets().open("zs.cer"));
            // The encoded public key is read as an unsigned big integer and written as lowercase
            // hex, so the server key below must produce the same hex string to match.
            publicKey = new BigInteger(1, ((X509Certificate) ca).getPublicKey().getEncoded()).toString(16);
            subjectDN = ((X509Certificate) ca).getSubjectDN().getName();
            issuerDN = ((X509Certificate) ca).getIssuerDN().getName();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the leaf certificate, first in the chain, is compared with the bundled one.
        X509Certificate ca = chain[0];
        PublicKey pk = ca.getPublicKey();

        if (!publicKey.equals(new BigInteger(1, pk.getEncoded()).toString(16))) {
            throw new CertificateException("server's PublicKey is not equals to client's PublicKey");
        }

        if (!subjectDN.equals(ca.getSubjectDN().getName())) {
            throw new CertificateException("server's subject is not equals to client's subject");
        }
        if (!issuerDN.equals(ca.getIssuerDN().getName())) {
            throw new CertificateException("server's issuser is not equals to client's issuser");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array advertises no acceptable issuers to the peer.
        return new X509Certificate[0];
    }

}
