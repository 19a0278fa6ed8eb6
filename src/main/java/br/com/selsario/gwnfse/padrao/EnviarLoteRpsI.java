/*
 * Sends an EnviarLoteBean batch, returns a ConsultarLoteRpsResposta, and may throw the checked
 * ValidacaoException.
 */
package br.com.selsario.gwnfse.padrao;

import br.com.selsario.gwnfse.padrao.exception.ValidacaoException;
import br.org.jalnemex.jalnemex.arquivos.nfse.ConsultarLoteRpsResposta;

public interface EnviarLoteRpsI extends WebserviceI
{
	public ConsultarLoteRpsResposta enviarLote(EnviarLoteBean enviar) throws ValidacaoException;
}
