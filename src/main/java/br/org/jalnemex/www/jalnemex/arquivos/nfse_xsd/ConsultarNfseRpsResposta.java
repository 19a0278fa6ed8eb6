package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

/**
 * SOAP container of ConsultarNfseRpsResposta: the response XML, as text.
 */
public class ConsultarNfseRpsResposta {

    protected String consultarNfseRpsResposta;

    public String getConsultarNfseRpsResposta() {
        return consultarNfseRpsResposta;
    }

    public void setConsultarNfseRpsResposta(String value) {
        this.consultarNfseRpsResposta = value;
    }

}
