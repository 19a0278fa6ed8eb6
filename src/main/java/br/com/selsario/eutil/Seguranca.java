/*
 * Keeps a Token and, on autenticar, builds a TLS context from its keystore and installs it as
 * HttpsURLConnection's static default factory, shared by every thread in the JVM.
 */
package br.com.selsario.eutil;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Seguranca
{
	private Token token;

	public Seguranca(Token token)
	{
		this.token = token;
	}

	/**
	 * The HTTPS connections opened after this call present the token's certificate and trust what
	 * the JVM trusts by default.
	 */
	public void autenticar() throws GeneralSecurityException, IOException
	{
		KeyManagerFactory chaves = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		// The keystore password also unlocks the private key, so a key stored under a different
		// password fails here.
		chaves.init(token.getKeyStore(), token.getSenha().toCharArray());
		TrustManagerFactory confianca = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		confianca.init((KeyStore) null);
		SSLContext contexto = SSLContext.getInstance("TLS");
		contexto.init(chaves.getKeyManagers(), confianca.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(contexto.getSocketFactory());
	}
}
