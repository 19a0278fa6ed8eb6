package br.com.selsario.gwnfse.padrao;

import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsResposta;

public interface ConsultarLoteRpsI extends WebserviceI
{
	/**
	 * The Jalnemex implementation sends this unsigned and returns null on any failure.
	 */
	public ConsultarLoteRpsResposta consultarLote(ConsultarLoteBean consultar);
}
