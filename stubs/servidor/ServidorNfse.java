/*
 * Stand-in for the city's NFS-e web service, which cannot be had here: a small HTTPS SOAP server
 * for trying the library and for its tests, not the real service. It keeps lotes and NFS-e in
 * memory, one set for each environment (/homologacao and /producao).
 */
package servidor;

import br.com.selsario.eutil.Apoio;
import br.com.selsario.eutil.Token;
import br.org.jalnemex.jalnemex.arquivos.nfse.CancelarNfseEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.CancelarNfseResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarNfseResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarSituacaoLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarSituacaoLoteRpsResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.EnviarLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.EnviarLoteRpsResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.ListaMensagemRetorno;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcCancelamentoNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcCompNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcConfirmacaoCancelamento;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcDadosPrestador;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcIdentificacaoNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcIdentificacaoPrestador;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcIdentificacaoRps;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcInfNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcInfRps;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcLoteRps;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcMensagemRetorno;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcRps;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.NfseStub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ServidorNfse implements HttpHandler
{
	private static final String NFSE = "http://www.jalnemex.org.br/JALNEMEX/arquivos/nfse.xsd";

	/**
	 * A lote received: processed at once, it ends in Situacao 3 (with its messages) or 4 (with its
	 * NFS-e).
	 */
	private static class Lote
	{
		String cnpj;
		BigInteger numero;
		byte situacao;
		List<TcCompNfse> nfse = new ArrayList<TcCompNfse>();
		ListaMensagemRetorno mensagens = new ListaMensagemRetorno();
	}

	private final JAXBContext contexto;
	private final Map<String, Lote> lotes = new HashMap<String, Lote>();
	// The NFS-e issued, by the key of their RPS (see chave).
	private final Map<String, TcCompNfse> nfsePorRps = new LinkedHashMap<String, TcCompNfse>();
	private int protocolo;
	private int numeroNfse;

	private ServidorNfse() throws Exception
	{
		contexto = JAXBContext.newInstance(EnviarLoteRpsEnvio.class.getPackage().getName());
	}

	/**
	 * ServidorNfse porta certificado.p12 senha
	 */
	public static void main(String[] args) throws Exception
	{
		HttpsServer servidor = iniciar(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("ServidorNfse: https://localhost:" + servidor.getAddress().getPort() + "/homologacao e /producao");
	}

	/**
	 * Serves HTTPS on localhost (port 0: a free one) with the file's key, and demands a client
	 * certificate that the same file trusts.
	 */
	public static HttpsServer iniciar(int porta, String certificado, String senha) throws Exception
	{
		KeyStore keyStore = new Token(certificado, senha).getKeyStore();
		KeyManagerFactory chaves = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		chaves.init(keyStore, senha.toCharArray());
		TrustManagerFactory confianca = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		confianca.init(keyStore);
		SSLContext contexto = SSLContext.getInstance("TLS");
		contexto.init(chaves.getKeyManagers(), confianca.getTrustManagers(), null);
		HttpsServer servidor = HttpsServer.create(new InetSocketAddress("localhost", porta), 0);
		servidor.setHttpsConfigurator(new HttpsConfigurator(contexto)
		{
			public void configure(HttpsParameters parametros)
			{
				parametros.setNeedClientAuth(true);
			}
		});
		servidor.createContext("/homologacao", new ServidorNfse());
		servidor.createContext("/producao", new ServidorNfse());
		servidor.start();
		return servidor;
	}

	/**
	 * Takes the operation from the name of MensagemXML's parent and answers in the container that
	 * NfseStub reads; an unknown operation or a failure gets a SOAP fault.
	 */
	public synchronized void handle(HttpExchange troca) throws IOException
	{
		try
		{
			SOAPMessage resposta = MessageFactory.newInstance().createMessage();
			try
			{
				Node mensagem = MessageFactory.newInstance().createMessage(null, troca.getRequestBody()).getSOAPBody().getElementsByTagNameNS("*", "MensagemXML").item(0);
				String operacao = mensagem.getParentNode().getLocalName();
				Document documento = ler(mensagem.getTextContent());
				String container = operacao.replace("Envio", "Resposta");
				String texto;
				switch (operacao)
				{
					case "EnviarLoteRpsEnvio":
						texto = enviarLote(documento);
						break;
					case "ConsultarSituacaoLoteRpsEnvio":
						container = "ConsultarSituacaoLoteRpsNfseResposta";
						texto = consultarSituacaoLote(documento);
						break;
					case "ConsultarLoteRpsEnvio":
						texto = consultarLote(documento);
						break;
					case "CancelarNfseEnvio":
						texto = cancelarNfse(documento);
						break;
					case "ConsultarNfseEnvio":
						texto = consultarNfse(documento);
						break;
					case "ConsultarNfseRpsEnvio":
						texto = consultarNfseRps(documento);
						break;
					default:
						throw new IllegalArgumentException("Operação desconhecida: " + operacao);
				}
				resposta.getSOAPBody().addChildElement(container, "nfse", NfseStub.NAMESPACE).addTextNode(texto);
			}
			catch (Exception e)
			{
				resposta.getSOAPBody().addFault(new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Client"), String.valueOf(e));
			}
			ByteArrayOutputStream saida = new ByteArrayOutputStream();
			resposta.writeTo(saida);
			troca.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			troca.sendResponseHeaders(resposta.getSOAPBody().hasFault() ? 500 : 200, saida.size());
			troca.getResponseBody().write(saida.toByteArray());
		}
		catch (SOAPException e)
		{
			throw new IOException(e);
		}
		finally
		{
			troca.close();
		}
	}

	/**
	 * Every Rps and the lote must be signed, and every signature valid; an RPS already issued
	 * ends the lote in Situacao 3.
	 */
	private String enviarLote(Document documento) throws Exception
	{
		EnviarLoteRpsResposta resposta = new EnviarLoteRpsResposta();
		boolean assinado = assinado(documento.getDocumentElement());
		NodeList rps = documento.getElementsByTagNameNS(NFSE, "Rps");
		for (int i = 0; i < rps.getLength(); i++)
		{
			assinado &= assinado(rps.item(i));
		}
		if (!assinado || !assinaturasValidas(documento))
		{
			mensagem(resposta.getListaMensagemRetorno(), "E01", "Assinatura ausente ou inválida.");
			return Apoio.marshal(resposta, false, "UTF-8");
		}
		TcLoteRps loteRps = ((EnviarLoteRpsEnvio) contexto.createUnmarshaller().unmarshal(documento)).getLoteRps();
		Lote lote = new Lote();
		lote.cnpj = loteRps.getCnpj();
		lote.numero = loteRps.getNumeroLote();
		for (TcRps cada : loteRps.getListaRps().getRps())
		{
			TcIdentificacaoRps id = cada.getInfRps().getIdentificacaoRps();
			if (nfsePorRps.containsKey(chave(cada.getInfRps().getPrestador().getCnpj(), id.getNumero(), id.getSerie(), id.getTipo())))
			{
				mensagem(lote.mensagens, "E10", "RPS já convertido em NFS-e: " + id.getNumero() + " série " + id.getSerie() + " tipo " + id.getTipo() + ".");
			}
		}
		lote.situacao = (byte) (lote.mensagens.getMensagemRetorno().isEmpty() ? 4 : 3);
		if (lote.situacao == 4)
		{
			for (TcRps cada : loteRps.getListaRps().getRps())
			{
				TcInfRps infRps = cada.getInfRps();
				TcInfNfse infNfse = new TcInfNfse();
				infNfse.setNumero(BigInteger.valueOf(++numeroNfse));
				infNfse.setCodigoVerificacao(UUID.randomUUID().toString().substring(0, 8).toUpperCase());
				infNfse.setDataEmissao(agora());
				infNfse.setIdentificacaoRps(infRps.getIdentificacaoRps());
				infNfse.setServico(infRps.getServico());
				infNfse.setPrestadorServico(new TcDadosPrestador());
				infNfse.getPrestadorServico().setIdentificacaoPrestador(infRps.getPrestador());
				infNfse.setTomadorServico(infRps.getTomador());
				TcCompNfse compNfse = new TcCompNfse();
				compNfse.setNfse(new TcNfse());
				compNfse.getNfse().setInfNfse(infNfse);
				lote.nfse.add(compNfse);
				TcIdentificacaoRps id = infRps.getIdentificacaoRps();
				nfsePorRps.put(chave(infRps.getPrestador().getCnpj(), id.getNumero(), id.getSerie(), id.getTipo()), compNfse);
			}
		}
		lotes.put(String.valueOf(++protocolo), lote);
		resposta.setNumeroLote(lote.numero);
		resposta.setProtocolo(String.valueOf(protocolo));
		return Apoio.marshal(resposta, false, "UTF-8");
	}

	private String consultarSituacaoLote(Document documento) throws Exception
	{
		ConsultarSituacaoLoteRpsEnvio envio = (ConsultarSituacaoLoteRpsEnvio) contexto.createUnmarshaller().unmarshal(documento);
		Lote lote = lote(envio.getProtocolo(), envio.getPrestador());
		ConsultarSituacaoLoteRpsResposta resposta = new ConsultarSituacaoLoteRpsResposta();
		if (lote == null)
		{
			mensagem(resposta.getListaMensagemRetorno(), "E86", "Lote não encontrado.");
		}
		else
		{
			resposta.setNumeroLote(lote.numero);
			resposta.setSituacao(lote.situacao);
		}
		return Apoio.marshal(resposta, false, "UTF-8");
	}

	private String consultarLote(Document documento) throws Exception
	{
		ConsultarLoteRpsEnvio envio = (ConsultarLoteRpsEnvio) contexto.createUnmarshaller().unmarshal(documento);
		Lote lote = lote(envio.getProtocolo(), envio.getPrestador());
		ConsultarLoteRpsResposta resposta = new ConsultarLoteRpsResposta();
		if (lote == null)
		{
			mensagem(resposta.getListaMensagemRetorno(), "E86", "Lote não encontrado.");
		}
		else if (lote.situacao == 3)
		{
			resposta.setListaMensagemRetorno(lote.mensagens);
		}
		else
		{
			resposta.setListaNfse(new ConsultarLoteRpsResposta.ListaNfse());
			resposta.getListaNfse().getCompNfse().addAll(lote.nfse);
		}
		return Apoio.marshal(resposta, false, "UTF-8");
	}

	/**
	 * The Pedido must be signed and valid; the NFS-e gets its NfseCancelamento once.
	 */
	private String cancelarNfse(Document documento) throws Exception
	{
		CancelarNfseResposta resposta = new CancelarNfseResposta();
		if (!assinado(documento.getElementsByTagNameNS(NFSE, "Pedido").item(0)) || !assinaturasValidas(documento))
		{
			mensagem(resposta.getListaMensagemRetorno(), "E01", "Assinatura ausente ou inválida.");
			return Apoio.marshal(resposta, false, "UTF-8");
		}
		CancelarNfseEnvio envio = (CancelarNfseEnvio) contexto.createUnmarshaller().unmarshal(documento);
		TcIdentificacaoNfse id = envio.getPedido().getInfPedidoCancelamento().getIdentificacaoNfse();
		TcCompNfse compNfse = null;
		for (TcCompNfse cada : nfsePorRps.values())
		{
			TcInfNfse infNfse = cada.getNfse().getInfNfse();
			if (infNfse.getNumero().equals(id.getNumero()) && infNfse.getPrestadorServico().getIdentificacaoPrestador().getCnpj().equals(id.getCnpj()))
			{
				compNfse = cada;
			}
		}
		if (compNfse == null || compNfse.getNfseCancelamento() != null)
		{
			mensagem(resposta.getListaMensagemRetorno(), "E79", compNfse == null ? "NFS-e não encontrada." : "NFS-e já cancelada.");
			return Apoio.marshal(resposta, false, "UTF-8");
		}
		TcConfirmacaoCancelamento confirmacao = new TcConfirmacaoCancelamento();
		confirmacao.setPedido(envio.getPedido());
		confirmacao.setDataHora(agora());
		compNfse.setNfseCancelamento(new TcCancelamentoNfse());
		compNfse.getNfseCancelamento().setConfirmacao(confirmacao);
		resposta.setCancelamento(compNfse.getNfseCancelamento());
		return Apoio.marshal(resposta, false, "UTF-8");
	}

	/**
	 * The prestador's NFS-e, or only the one of NumeroNfse when given; read with DOM, as no JAXB
	 * class exists for ConsultarNfseEnvio.
	 */
	private String consultarNfse(Document documento) throws Exception
	{
		String cnpj = texto(documento, "Cnpj");
		String numero = texto(documento, "NumeroNfse");
		ConsultarNfseResposta.ListaNfse lista = new ConsultarNfseResposta.ListaNfse();
		for (TcCompNfse cada : nfsePorRps.values())
		{
			TcInfNfse infNfse = cada.getNfse().getInfNfse();
			if (infNfse.getPrestadorServico().getIdentificacaoPrestador().getCnpj().equals(cnpj) && (numero == null || infNfse.getNumero().equals(new BigInteger(numero))))
			{
				lista.getCompNfse().add(cada);
			}
		}
		ConsultarNfseResposta resposta = new ConsultarNfseResposta();
		if (lista.getCompNfse().isEmpty())
		{
			resposta.setListaMensagemRetorno(new ListaMensagemRetorno());
			mensagem(resposta.getListaMensagemRetorno(), "E92", "Nenhuma NFS-e encontrada.");
		}
		else
		{
			resposta.setListaNfse(lista);
		}
		return Apoio.marshal(resposta, false, "UTF-8");
	}

	/**
	 * A ConsultarNfseRpsResposta element holding the RPS's CompNfse, or a ListaMensagemRetorno.
	 */
	private String consultarNfseRps(Document documento) throws Exception
	{
		TcCompNfse compNfse = nfsePorRps.get(chave(texto(documento, "Cnpj"), texto(documento, "Numero"), texto(documento, "Serie"), texto(documento, "Tipo")));
		Document saida = construtor().newDocument();
		saida.appendChild(saida.createElementNS(NFSE, "ConsultarNfseRpsResposta"));
		Object conteudo = new JAXBElement<TcCompNfse>(new QName(NFSE, "CompNfse"), TcCompNfse.class, compNfse);
		if (compNfse == null)
		{
			ListaMensagemRetorno lista = new ListaMensagemRetorno();
			mensagem(lista, "E92", "RPS sem NFS-e.");
			conteudo = lista;
		}
		contexto.createMarshaller().marshal(conteudo, saida.getDocumentElement());
		StringWriter texto = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(saida), new StreamResult(texto));
		return texto.toString();
	}

	private Lote lote(String protocolo, TcIdentificacaoPrestador prestador)
	{
		Lote lote = lotes.get(protocolo);
		return lote != null && prestador != null && lote.cnpj.equals(prestador.getCnpj()) ? lote : null;
	}

	/**
	 * An RPS is known by its prestador's Cnpj with its Numero, Serie and Tipo.
	 */
	private static String chave(String cnpj, Object numero, String serie, Object tipo)
	{
		return cnpj + "/" + numero + "/" + serie + "/" + tipo;
	}

	private static boolean assinado(Node elemento)
	{
		for (Node filho = elemento.getFirstChild(); filho != null; filho = filho.getNextSibling())
		{
			if ("Signature".equals(filho.getLocalName()) && XMLSignature.XMLNS.equals(filho.getNamespaceURI()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Each signature is checked with the key of its own X509 certificate, its references found by
	 * the Id attributes.
	 */
	private static boolean assinaturasValidas(Document documento) throws Exception
	{
		NodeList todos = documento.getElementsByTagName("*");
		for (int i = 0; i < todos.getLength(); i++)
		{
			if (((Element) todos.item(i)).hasAttribute("Id"))
			{
				((Element) todos.item(i)).setIdAttribute("Id", true);
			}
		}
		NodeList assinaturas = documento.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
		for (int i = 0; i < assinaturas.getLength(); i++)
		{
			XMLSignature assinatura = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(new DOMStructure(assinaturas.item(i)));
			X509Certificate certificado = (X509Certificate) ((X509Data) assinatura.getKeyInfo().getContent().get(0)).getContent().get(0);
			if (!assinatura.validate(new DOMValidateContext(certificado.getPublicKey(), assinaturas.item(i))))
			{
				return false;
			}
		}
		return true;
	}

	private static void mensagem(ListaMensagemRetorno lista, String codigo, String texto)
	{
		TcMensagemRetorno mensagem = new TcMensagemRetorno();
		mensagem.setCodigo(codigo);
		mensagem.setMensagem(texto);
		lista.getMensagemRetorno().add(mensagem);
	}

	private static String texto(Document documento, String nome)
	{
		Node elemento = documento.getElementsByTagNameNS("*", nome).item(0);
		return elemento == null ? null : elemento.getTextContent();
	}

	private static XMLGregorianCalendar agora() throws Exception
	{
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
	}

	private static DocumentBuilder construtor() throws Exception
	{
		DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
		fabrica.setNamespaceAware(true);
		return fabrica.newDocumentBuilder();
	}

	private static Document ler(String xml) throws Exception
	{
		return construtor().parse(new InputSource(new StringReader(xml)));
	}
}
