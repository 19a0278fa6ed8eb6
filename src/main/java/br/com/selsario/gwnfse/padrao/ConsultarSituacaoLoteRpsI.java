package br.com.selsario.gwnfse.padrao;

import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarSituacaoLoteRpsResposta;

public interface ConsultarSituacaoLoteRpsI extends WebserviceI
{
	/**
	 * The Jalnemex implementation returns null on any failure instead of throwing.
	 */
	public ConsultarSituacaoLoteRpsResposta consultarSituacaoLote(ConsultarSituacaoBean consultar);
}
