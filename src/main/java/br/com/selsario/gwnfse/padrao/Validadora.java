/*
 * Validates an RPS batch on construction. The constructor stores the batch and runs every check,
 * so an instance exists only if each RPS passed.
 */
package br.com.selsario.gwnfse.padrao;

import br.com.selsario.gwnfse.padrao.exception.ValidacaoException;
import br.org.jalnemex.jalnemex.arquivos.nfse.EnviarLoteRpsEnvio;
import br.org.jalnemex.jalnemex.arquivos.nfse.TcRps;

public class Validadora
{
	EnviarLoteRpsEnvio envio;

	public Validadora(EnviarLoteRpsEnvio envio) throws ValidacaoException
	{
		super();
		this.envio = envio;
		validar();
	}

	/**
	 * Walks the RPS in list order and throws on the first missing field, checking emission date,
	 * nature of operation, CNAE code and then municipal registration. If the first RPS lacks a
	 * date and the second lacks a CNAE, only the date message is raised.
	 */
	private void validar() throws ValidacaoException
	{
		for (TcRps rps : envio.getLoteRps().getListaRps().getRps())
		{
			if (rps.getInfRps().getDataEmissao() == null)
			{
				throw new ValidacaoException("A Data de Emissão deve ser preenchida corretamente!");
			}
			if (rps.getInfRps().getNaturezaOperacao() == 0)
			{
				throw new ValidacaoException("A Natureza da Operação deve ser preenchida corretamente!");
			}
			if (rps.getInfRps().getServico().getCodigoCnae() == null)
			{
				throw new ValidacaoException("O Código CNAE deve ser preenchido corretamente!");
			}
			if (rps.getInfRps().getPrestador().getInscricaoMunicipal() == null)
			{
				throw new ValidacaoException("A Inscrição Municipal do Prestador deve ser preenchida corretamente!");
			}
		}
	}
}
