package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

/**
 * SOAP container of ConsultarNfseResposta: the response XML, as text.
 */
public class ConsultarNfseResposta {

    protected String consultarNfseResposta;

    public String getConsultarNfseResposta() {
        return consultarNfseResposta;
    }

    public void setConsultarNfseResposta(String value) {
        this.consultarNfseResposta = value;
    }

}
