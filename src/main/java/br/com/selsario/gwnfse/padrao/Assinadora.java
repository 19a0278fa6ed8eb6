/*
 * Parses NFS-e request XML into a namespace-aware DOM, adds enveloped signatures with the key and
 * certificate taken from the Token at construction, and serializes the DOM back to text. Each
 * public method picks which elements in NS to sign and in what order. assinar signs one element,
 * and ler and escrever do the parsing and the output.
 */
package br.com.selsario.gwnfse.padrao;

import br.com.selsario.eutil.Token;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Enveloped XML signatures (RSA-SHA256) with the token's key; each Reference points at "#" + the
 * signed element's Id.
 */
public class Assinadora
{
	/**
	 * The element lookups match only this namespace; elements in another namespace are not found.
	 */
	private static final String NS = "http://www.jalnemex.org.br/JALNEMEX/arquivos/nfse.xsd";

	private PrivateKey chave;
	private X509Certificate certificado;

	public Assinadora(Token token) throws GeneralSecurityException, IOException
	{
		KeyStore keyStore = token.getKeyStore();
		// Each key entry overwrites the previous one, so with several keys the last alias listed
		// wins; with none, chave and certificado stay null.
		for (String alias : Collections.list(keyStore.aliases()))
		{
			if (keyStore.isKeyEntry(alias))
			{
				chave = (PrivateKey) keyStore.getKey(alias, token.getSenha().toCharArray());
				certificado = (X509Certificate) keyStore.getCertificate(alias);
			}
		}
	}

	/**
	 * Signs every InfRps into its Rps, then LoteRps into EnviarLoteRpsEnvio.
	 */
	public String assinarEnviarLoteRps(String xml) throws Exception
	{
		Document documento = ler(xml);
		NodeList infRps = documento.getElementsByTagNameNS(NS, "InfRps");
		// The InfRps signatures go in first so that the LoteRps digest, computed next, covers
		// them; signing LoteRps first would change its content after it was signed.
		for (int i = 0; i < infRps.getLength(); i++)
		{
			assinar((Element) infRps.item(i));
		}
		// Only the first LoteRps found is signed.
		assinar((Element) documento.getElementsByTagNameNS(NS, "LoteRps").item(0));
		return escrever(documento);
	}

	/**
	 * Signs InfPedidoCancelamento into Pedido.
	 */
	public String assinarCancelarNfse(String xml) throws Exception
	{
		Document documento = ler(xml);
		assinar((Element) documento.getElementsByTagNameNS(NS, "InfPedidoCancelamento").item(0));
		return escrever(documento);
	}

	/**
	 * The Signature goes into the element's parent, after the element.
	 */
	private void assinar(Element elemento) throws Exception
	{
		// Marking Id as a DOM ID attribute lets the #Id reference resolve, since no schema
		// declares it; an element without an Id attribute makes this call throw.
		elemento.setIdAttribute("Id", true);
		XMLSignatureFactory fabrica = XMLSignatureFactory.getInstance("DOM");
		// Example: an InfRps with Id rps1 gives Reference URI #rps1. Its SHA-256 digest is taken
		// after removing the enveloped Signature and applying inclusive canonicalization.
		Reference referencia = fabrica.newReference("#" + elemento.getAttribute("Id"), fabrica.newDigestMethod(DigestMethod.SHA256, null),
				Arrays.asList(fabrica.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null), fabrica.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null)), null, null);
		SignedInfo signedInfo = fabrica.newSignedInfo(fabrica.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
				fabrica.newSignatureMethod(SignatureMethod.RSA_SHA256, null), Collections.singletonList(referencia));
		KeyInfoFactory keyInfoFactory = fabrica.getKeyInfoFactory();
		// KeyInfo carries the X.509 certificate, so a verifier can read the public key from the
		// signature itself.
		KeyInfo keyInfo = keyInfoFactory.newKeyInfo(Collections.singletonList(keyInfoFactory.newX509Data(Collections.singletonList(certificado))));
		fabrica.newXMLSignature(signedInfo, keyInfo).sign(new DOMSignContext(chave, elemento.getParentNode()));
	}

	private Document ler(String xml) throws Exception
	{
		DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getElementsByTagNameNS would match nothing.
		fabrica.setNamespaceAware(true);
		return fabrica.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	private String escrever(Document documento) throws Exception
	{
		StringWriter saida = new StringWriter();
		// The identity transform adds no indentation, so the signed content is written without
		// reformatting.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(documento), new StreamResult(saida));
		return saida.toString();
	}
}
