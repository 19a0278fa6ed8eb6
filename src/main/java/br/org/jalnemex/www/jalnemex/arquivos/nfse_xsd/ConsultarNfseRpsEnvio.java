package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

/**
 * SOAP container of ConsultarNfseRpsEnvio: the message XML, as text.
 */
public class ConsultarNfseRpsEnvio {

    protected String mensagemXML;

    public String getMensagemXML() {
        return mensagemXML;
    }

    public void setMensagemXML(String value) {
        this.mensagemXML = value;
    }

}
