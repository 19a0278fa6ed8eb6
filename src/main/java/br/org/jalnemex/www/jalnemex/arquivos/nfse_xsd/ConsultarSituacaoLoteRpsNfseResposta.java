/*
 * NfseStub fills this from the body element ConsultarSituacaoLoteRpsNfseResposta. Unlike the other
 * operations, that name is not simply the request's name with Envio turned into Resposta.
 */
package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

/**
 * SOAP container of ConsultarSituacaoLoteRpsNfseResposta: the response XML, as text.
 */
public class ConsultarSituacaoLoteRpsNfseResposta {

    protected String consultarSituacaoLoteRpsResposta;

    public String getConsultarSituacaoLoteRpsResposta() {
        return consultarSituacaoLoteRpsResposta;
    }

    public void setConsultarSituacaoLoteRpsResposta(String value) {
        this.consultarSituacaoLoteRpsResposta = value;
    }

}
