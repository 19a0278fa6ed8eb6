package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

/**
 * SOAP container of ConsultarLoteRpsResposta: the response XML, as text.
 */
public class ConsultarLoteRpsResposta {

    protected String consultarLoteRpsRpsResposta;

    public String getConsultarLoteRpsRpsResposta() {
        return consultarLoteRpsRpsResposta;
    }

    public void setConsultarLoteRpsRpsResposta(String value) {
        this.consultarLoteRpsRpsResposta = value;
    }

}
