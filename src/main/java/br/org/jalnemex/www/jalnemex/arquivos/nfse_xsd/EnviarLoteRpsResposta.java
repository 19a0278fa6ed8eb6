package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

/**
 * SOAP container of EnviarLoteRpsResposta: the response XML, as text.
 */
public class EnviarLoteRpsResposta {

    protected String enviarLoteRpsResposta;

    public String getEnviarLoteRpsResposta() {
        return enviarLoteRpsResposta;
    }

    public void setEnviarLoteRpsResposta(String value) {
        this.enviarLoteRpsResposta = value;
    }

}
