/*
 * Runs the NFS-e jobs of city code 1234567 end to end against an HTTPS SOAP server started in the
 * same JVM. iniciar makes a fresh self-signed PKCS12 key with keytool and trusts it JVM-wide. It
 * then starts ServidorNfse with that key and points the properties for homologação and produção at
 * the server's two paths. Finally it sends the lote whose reply, enviado, the later tests read.
 * All tests share that one server and its stored lotes and NFS-e. Most go through Factory, while
 * two call NfseStub directly with hand-written XML.
 */
package br.com.selsario.gwnfse.padrao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.selsario.eutil.Apoio;
import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwnfse.padrao.exception.ValidacaoException;
import br.com.selsario.gwnfse.servico.enviarLote.EnviarLoteRps1234567;
import br.org.jalnemex.jalnemex.arquivos.nfse.CancelarNfseEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarNfseResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarSituacaoLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.EnviarLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcIdentificacaoNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcIdentificacaoPrestador;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcInfNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcInfPedidoCancelamento;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcInfRps;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcPedidoCancelamento;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.ConsultarNfseEnvio;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.ConsultarNfseRpsEnvio;
import br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd.NfseStub;

import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import servidor.ServidorNfse;

/**
 * The jobs through Factory and city 1234567, against the stand-in started on a free port. The
 * lote of exemplo/lote.xml is sent once here; enviarLote waits 10 s before its first query.
 */
public class GwnfseTest
{
	/**
	 * Generated anew in iniciar. It serves as the server's key and trust store and as the JVM-wide
	 * client trust store, and is handed to Token for the calls.
	 */
	private static final String CERTIFICADO = "target/teste.p12";
	/**
	 * keytool gives the store and the key this same password. The tests pass "errada" to Token to
	 * provoke the failing cases.
	 */
	private static final String SENHA = "senha123";
	/**
	 * The server finds a lote or NFS-e only when this Cnpj matches the one it stored, so it must
	 * agree with the prestador of exemplo/lote.xml.
	 */
	private static final String CNPJ = "11222333000181";
	/**
	 * Differs in case from NfseStub.NAMESPACE: that one names the SOAP wrapper elements, while
	 * this one names the query XML carried inside them.
	 */
	private static final String NS = "http://www.jalnemex.org.br/JALNEMEX/arquivos/nfse.xsd";
	private static final Token TOKEN = new Token(CERTIFICADO, SENHA);

	private static HttpsServer servidor;
	/**
	 * The reply to the single lote sent in iniciar. Tests read its recibo and NFS-e numbers from
	 * here rather than hard-coding them.
	 */
	private static ConsultarLoteRpsResposta enviado;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		// Deleted first because keytool -genkeypair fails when the alias already exists in the
		// store, and the exit code must be 0.
		new File(CERTIFICADO).delete();
		assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "nfse", "-keyalg", "RSA", "-dname", "CN=localhost",
				"-ext", "san=dns:localhost", "-storetype", "PKCS12", "-keystore", CERTIFICADO, "-storepass", SENHA, "-keypass", SENHA).inheritIO().start().waitFor());
		// Set before any SSL use, because the JVM builds its default SSL context once. After that,
		// every HTTPS client here trusts the self-signed certificate.
		System.setProperty("javax.net.ssl.trustStore", CERTIFICADO);
		System.setProperty("javax.net.ssl.trustStorePassword", SENHA);
		// Port 0 lets the system pick a free port, which getAddress then reports for the two
		// addresses below.
		servidor = ServidorNfse.iniciar(0, CERTIFICADO, SENHA);
		// The two environments are separate paths on one server, and each path keeps its own lotes
		// and NFS-e.
		System.setProperty("nfse.1234567.homologacao", "https://localhost:" + servidor.getAddress().getPort() + "/homologacao");
		System.setProperty("nfse.1234567.producao", "https://localhost:" + servidor.getAddress().getPort() + "/producao");
		// enviarLote answers with a ConsultarLoteRpsResposta, so enviado already holds the issued
		// NFS-e and not just a protocolo.
		enviado = Factory.getInstanciaEnviarLoteRpsI("1234567").enviarLote(lote());
	}

	@AfterClass
	public static void parar()
	{
		// stop(0) closes the server at once, without waiting for open exchanges.
		servidor.stop(0);
	}

	/**
	 * Makes a fresh bean on each call, so a test can alter its RPS without touching anyone else's
	 * copy.
	 */
	private static EnviarLoteBean lote() throws Exception
	{
		EnviarLoteBean enviar = new EnviarLoteBean();
		enviar.setToken(TOKEN);
		enviar.setEnvio((EnviarLoteRpsEnvio) Apoio.unmarshal(new EnviarLoteRpsEnvio(), new String(Files.readAllBytes(Paths.get("exemplo/lote.xml")), "UTF-8")));
		return enviar;
	}

	/**
	 * The server matches a lote only on Cnpj, so this InscricaoMunicipal is not checked by it.
	 */
	private static TcIdentificacaoPrestador prestador()
	{
		TcIdentificacaoPrestador prestador = new TcIdentificacaoPrestador();
		prestador.setCnpj(CNPJ);
		prestador.setInscricaoMunicipal("12345");
		return prestador;
	}

	@Test
	public void enviarLoteESenhaErrada() throws Exception
	{
		// Two NFS-e, one for each RPS of the lote. The recibo is 1 because this was the first lote
		// the fresh server numbered.
		assertEquals(2, enviado.getListaNfse().getCompNfse().size());
		assertEquals("1", enviado.getRetornoGW().getNumeroRecibo());
		EnviarLoteBean enviar = lote();
		enviar.setToken(new Token(CERTIFICADO, "errada"));
		// With the wrong password, the job returns one return message instead of throwing.
		assertEquals(1, Factory.getInstanciaEnviarLoteRpsI("1234567").enviarLote(enviar).getListaMensagemRetorno().getMensagemRetorno().size());
	}

	@Test
	public void consultarSituacaoLoteComTokenValidoOuSenhaErrada() throws Exception
	{
		ConsultarSituacaoLoteRpsEnvio envio = new ConsultarSituacaoLoteRpsEnvio();
		envio.setPrestador(prestador());
		envio.setProtocolo(enviado.getRetornoGW().getNumeroRecibo());
		ConsultarSituacaoBean consultar = new ConsultarSituacaoBean();
		consultar.setToken(TOKEN);
		consultar.setEnvio(envio);
		ConsultarSituacaoLoteRpsI consultarSituacao = Factory.getInstanciaConsultarSituacaoLoteRpsI("1234567");
		// Situacao 4 means the lote was processed and its NFS-e issued.
		assertEquals(Byte.valueOf((byte) 4), consultarSituacao.consultarSituacaoLote(consultar).getSituacao());
		consultar.setToken(new Token(CERTIFICADO, "errada"));
		// With the wrong password, this job gives null rather than a reply or an exception.
		assertNull(consultarSituacao.consultarSituacaoLote(consultar));
	}

	@Test
	public void consultarLoteEmCadaAmbiente() throws Exception
	{
		ConsultarLoteRpsEnvio envio = new ConsultarLoteRpsEnvio();
		envio.setPrestador(prestador());
		envio.setProtocolo(enviado.getRetornoGW().getNumeroRecibo());
		ConsultarLoteBean consultar = new ConsultarLoteBean();
		consultar.setToken(TOKEN);
		consultar.setEnvio(envio);
		consultar.setHomologacao(true);
		ConsultarLoteRpsI consultarLote = Factory.getInstanciaConsultarLoteRpsI("1234567");
		// In homologação the lote sent in iniciar is found, with both of its NFS-e.
		assertEquals(2, consultarLote.consultarLote(consultar).getListaNfse().getCompNfse().size());
		// The lote was sent in homologação, so production does not know it.
		consultar.setHomologacao(false);
		assertEquals("E86", consultarLote.consultarLote(consultar).getListaMensagemRetorno().getMensagemRetorno().get(0).getCodigo());
	}

	/**
	 * Builds a homologação request to cancel NFS-e numero of CNPJ, with cancellation code 1. The
	 * Id is built from the number.
	 */
	private static CancelarNfseBean cancelamento(BigInteger numero)
	{
		TcIdentificacaoNfse identificacao = new TcIdentificacaoNfse();
		identificacao.setNumero(numero);
		identificacao.setCnpj(CNPJ);
		TcInfPedidoCancelamento infPedido = new TcInfPedidoCancelamento();
		infPedido.setId("cancelamento" + numero);
		infPedido.setIdentificacaoNfse(identificacao);
		infPedido.setCodigoCancelamento("1");
		CancelarNfseEnvio envio = new CancelarNfseEnvio();
		envio.setPedido(new TcPedidoCancelamento());
		envio.getPedido().setInfPedidoCancelamento(infPedido);
		CancelarNfseBean cancelar = new CancelarNfseBean();
		cancelar.setToken(TOKEN);
		cancelar.setHomologacao(true);
		cancelar.setEnvio(envio);
		return cancelar;
	}

	@Test
	public void cancelarNfseUmaVezSoEDesconhecida() throws Exception
	{
		CancelarNfseI cancelarNfse = Factory.getInstanciaCancelarNfseI("1234567");
		// The second NFS-e is the one cancelled, leaving the first untouched for the other tests.
		BigInteger numero = enviado.getListaNfse().getCompNfse().get(1).getNfse().getInfNfse().getNumero();
		assertNotNull(cancelarNfse.cancelarNfse(cancelamento(numero)).getCancelamento().getConfirmacao().getDataHora());
		// The server keeps the cancellation, so a second request for the same number is refused
		// with this message.
		assertEquals("NFS-e já cancelada.", cancelarNfse.cancelarNfse(cancelamento(numero)).getListaMensagemRetorno().getMensagemRetorno().get(0).getMensagem());
		// 999 matches no NFS-e this server has issued, since it numbers them from 1 upward.
		assertEquals("NFS-e não encontrada.", cancelarNfse.cancelarNfse(cancelamento(BigInteger.valueOf(999))).getListaMensagemRetorno().getMensagemRetorno().get(0).getMensagem());
	}

	@Test
	public void consultarNfse() throws Exception
	{
		// The server demands a client certificate, and NfseStub sets none up itself, so autenticar
		// is called before the stub is used directly.
		new Seguranca(TOKEN).autenticar();
		ConsultarNfseEnvio envio = new ConsultarNfseEnvio();
		// With NumeroNfse 1, the answer is narrowed from all of the prestador's NFS-e down to just
		// that one.
		envio.setMensagemXML("<ConsultarNfseEnvio xmlns=\"" + NS + "\"><Prestador><Cnpj>" + CNPJ + "</Cnpj></Prestador><NumeroNfse>1</NumeroNfse></ConsultarNfseEnvio>");
		String xml = new NfseStub(EnviarLoteRps1234567.homologacao()).consultarNfse(envio).getConsultarNfseResposta();
		ConsultarNfseResposta resposta = (ConsultarNfseResposta) Apoio.unmarshal(new ConsultarNfseResposta(), xml);
		assertEquals(1, resposta.getListaNfse().getCompNfse().size());
		assertEquals(BigInteger.ONE, resposta.getListaNfse().getCompNfse().get(0).getNfse().getInfNfse().getNumero());
	}

	@Test
	public void consultarNfsePorRps() throws Exception
	{
		new Seguranca(TOKEN).autenticar();
		ConsultarNfseRpsEnvio envio = new ConsultarNfseRpsEnvio();
		// The test counts on RPS 2, série A, tipo 1 being the RPS behind the second NFS-e in
		// enviado.
		envio.setMensagemXML("<ConsultarNfseRpsEnvio xmlns=\"" + NS + "\"><IdentificacaoRps><Numero>2</Numero><Serie>A</Serie><Tipo>1</Tipo></IdentificacaoRps><Prestador><Cnpj>" + CNPJ
				+ "</Cnpj></Prestador></ConsultarNfseRpsEnvio>");
		TcInfNfse infNfse = enviado.getListaNfse().getCompNfse().get(1).getNfse().getInfNfse();
		// Only checks that the raw response text contains the CodigoVerificacao, which the server
		// draws at random for each NFS-e.
		assertTrue(new NfseStub(EnviarLoteRps1234567.homologacao()).consultarNfsePorRps(envio).getConsultarNfseRpsResposta().contains(infNfse.getCodigoVerificacao()));
	}

	@Test
	public void validadoraRecusaAntesDeEnviar() throws Exception
	{
		String[] mensagens = { "A Data de Emissão deve ser preenchida corretamente!", "A Natureza da Operação deve ser preenchida corretamente!",
				"O Código CNAE deve ser preenchido corretamente!", "A Inscrição Municipal do Prestador deve ser preenchida corretamente!" };
		for (int i = 0; i < mensagens.length; i++)
		{
			EnviarLoteBean enviar = lote();
			// Each round reads a fresh lote and breaks one field of its second RPS, so exactly one
			// rule fails per round.
			TcInfRps infRps = enviar.getEnvio().getLoteRps().getListaRps().getRps().get(1).getInfRps();
			if (i == 0)
				infRps.setDataEmissao(null);
			if (i == 1)
				infRps.setNaturezaOperacao((byte) 0);
			if (i == 2)
				infRps.getServico().setCodigoCnae(null);
			if (i == 3)
				infRps.getPrestador().setInscricaoMunicipal(null);
			try
			{
				Factory.getInstanciaEnviarLoteRpsI("1234567").enviarLote(enviar);
				// Reached only if enviarLote accepted the broken RPS. The message then names the
				// case that slipped through.
				fail(mensagens[i]);
			}
			catch (ValidacaoException e)
			{
				assertEquals(mensagens[i], e.getMessage());
			}
		}
	}

	@Test
	public void loteComRpsJaEmitidoVoltaComAsMensagens() throws Exception
	{
		// Resending the same lote: its RPS already became NFS-e, so the lote ends with no
		// ListaNfse and one E10 message per RPS.
		ConsultarLoteRpsResposta repetido = Factory.getInstanciaEnviarLoteRpsI("1234567").enviarLote(lote());
		assertNull(repetido.getListaNfse());
		assertEquals(2, repetido.getListaMensagemRetorno().getMensagemRetorno().size());
		assertEquals("E10", repetido.getListaMensagemRetorno().getMensagemRetorno().get(0).getCodigo());
	}

	@Test(expected = ClassNotFoundException.class)
	public void codigoIbgeDesconhecido() throws Exception
	{
		// Factory has no job for 0000000, and it reports that as a ClassNotFoundException.
		Factory.getInstanciaEnviarLoteRpsI("0000000");
	}
}
