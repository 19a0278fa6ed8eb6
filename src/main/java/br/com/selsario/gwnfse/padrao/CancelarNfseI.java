package br.com.selsario.gwnfse.padrao;

import br.org.jalnemex.jalnemex.arquivos.nfse.CancelarNfseResposta;

public interface CancelarNfseI extends WebserviceI
{
	/**
	 * The Jalnemex implementation returns null on any failure rather than throwing.
	 */
	public CancelarNfseResposta cancelarNfse(CancelarNfseBean cancelar);
}
