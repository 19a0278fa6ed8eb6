package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

/**
 * SOAP container of CancelarNfseResposta: the response XML, as text.
 */
public class CancelarNfseResposta {

    protected String cancelarNfseResposta;

    public String getCancelarNfseResposta() {
        return cancelarNfseResposta;
    }

    public void setCancelarNfseResposta(String value) {
        this.cancelarNfseResposta = value;
    }

}
