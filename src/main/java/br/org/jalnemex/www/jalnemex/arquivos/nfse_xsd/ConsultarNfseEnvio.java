package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

/**
 * SOAP container of ConsultarNfseEnvio: the message XML, as text.
 */
public class ConsultarNfseEnvio {

    protected String mensagemXML;

    public String getMensagemXML() {
        return mensagemXML;
    }

    public void setMensagemXML(String value) {
        this.mensagemXML = value;
    }

}
