/*
 * One Token, built from the first two arguments, serves both the send and the cancel call. The
 * cancel request is assembled from the send reply's first NFS-e number and from the lote's own
 * CNPJ and inscrição municipal. A reply without NFS-e, or a cancel reply with messages, ends in
 * imprimir, which prints the returned messages.
 */
import br.com.selsario.eutil.Apoio;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwnfse.padrao.CancelarNfseBean;
import br.com.selsario.gwnfse.padrao.EnviarLoteBean;
import br.com.selsario.gwnfse.padrao.Factory;
import br.org.jalnemex.jalnemex.arquivos.nfse.CancelarNfseEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.CancelarNfseResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsResposta;
import br.org.jalnemex.jalnemex.arquivos.nfse.EnviarLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.ListaMensagemRetorno;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcCompNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcIdentificacaoNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcInfNfse;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcInfPedidoCancelamento;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcMensagemRetorno;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcPedidoCancelamento;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Exemplo certificado.p12 senha lote.xml: sends the lote to city 1234567 in homologação, prints
 * its NFS-e, then cancels the first one.
 */
public class Exemplo
{
	public static void main(String[] args) throws Exception
	{
		// args[0] is the PKCS12 file and args[1] its password; with fewer than three arguments one
		// of the array reads here or below throws before anything is sent.
		Token token = new Token(args[0], args[1]);
		EnviarLoteBean enviar = new EnviarLoteBean();
		enviar.setToken(token);
		// The file bytes are decoded as UTF-8 text. The fresh EnviarLoteRpsEnvio only tells Apoio
		// which class to build, and the parsed object comes back as Object, hence the cast.
		enviar.setEnvio((EnviarLoteRpsEnvio) Apoio.unmarshal(new EnviarLoteRpsEnvio(), new String(Files.readAllBytes(Paths.get(args[2])), "UTF-8")));
		ConsultarLoteRpsResposta resposta = Factory.getInstanciaEnviarLoteRpsI("1234567").enviarLote(enviar);
		System.out.println("Recibo: " + resposta.getRetornoGW().getNumeroRecibo());
		// Without a ListaNfse there is nothing to print or cancel, so only the reply's messages
		// are shown.
		if (resposta.getListaNfse() == null)
		{
			imprimir(resposta.getListaMensagemRetorno());
			return;
		}
		for (TcCompNfse compNfse : resposta.getListaNfse().getCompNfse())
		{
			TcInfNfse infNfse = compNfse.getNfse().getInfNfse();
			System.out.println("NFS-e " + infNfse.getNumero() + ", código de verificação " + infNfse.getCodigoVerificacao());
		}

		TcInfNfse primeira = resposta.getListaNfse().getCompNfse().get(0).getNfse().getInfNfse();
		TcIdentificacaoNfse identificacao = new TcIdentificacaoNfse();
		identificacao.setNumero(primeira.getNumero());
		// CNPJ and inscrição municipal come from the LoteRps read from the input file, so the
		// cancel names the same provider as the lote.
		identificacao.setCnpj(enviar.getEnvio().getLoteRps().getCnpj());
		identificacao.setInscricaoMunicipal(enviar.getEnvio().getLoteRps().getInscricaoMunicipal());
		identificacao.setCodigoMunicipio("1234567");
		TcInfPedidoCancelamento infPedido = new TcInfPedidoCancelamento();
		// If this is signed with Assinadora.assinarCancelarNfse, the Reference points at this Id:
		// NFS-e number 42 gives Id cancelamento42 and URI #cancelamento42.
		infPedido.setId("cancelamento" + primeira.getNumero());
		infPedido.setIdentificacaoNfse(identificacao);
		infPedido.setCodigoCancelamento("1");
		CancelarNfseEnvio envio = new CancelarNfseEnvio();
		envio.setPedido(new TcPedidoCancelamento());
		envio.getPedido().setInfPedidoCancelamento(infPedido);
		CancelarNfseBean cancelar = new CancelarNfseBean();
		cancelar.setToken(token);
		cancelar.setHomologacao(true);
		cancelar.setEnvio(envio);
		CancelarNfseResposta cancelada = Factory.getInstanciaCancelarNfseI("1234567").cancelarNfse(cancelar);
		// A reply whose message list is empty counts as success; a null reply prints nothing at
		// all.
		if (cancelada != null && cancelada.getListaMensagemRetorno().getMensagemRetorno().isEmpty())
		{
			System.out.println("NFS-e " + primeira.getNumero() + " cancelada em " + cancelada.getCancelamento().getConfirmacao().getDataHora());
		}
		else if (cancelada != null)
		{
			imprimir(cancelada.getListaMensagemRetorno());
		}
	}

	/**
	 * Prints one "codigo: mensagem" line per message in list order; an empty list prints nothing.
	 */
	private static void imprimir(ListaMensagemRetorno lista)
	{
		for (TcMensagemRetorno mensagem : lista.getMensagemRetorno())
		{
			System.out.println(mensagem.getCodigo() + ": " + mensagem.getMensagem());
		}
	}
}
