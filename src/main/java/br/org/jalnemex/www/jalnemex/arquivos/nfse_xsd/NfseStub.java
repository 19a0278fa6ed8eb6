/*
 * Turns each call of the Nfse interface into one synchronous SOAP exchange with the address given
 * at construction. Each operation method takes the MensagemXML text from its request container and
 * passes it to chamar, along with the request and response element names. It then puts the
 * returned text into a new response container. chamar builds the envelope and opens a
 * SOAPConnection for that single call, closing it afterwards. No state besides the address is kept
 * between calls.
 */
package br.org.jalnemex.www.jalnemex.arquivos.nfse_xsd;

import java.rmi.RemoteException;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

/**
 * SOAP 1.1 client of the city's web service: each operation posts the request container's
 * MensagemXML and returns the text of the response container.
 */
public class NfseStub implements Nfse {

    /**
     * This names only the SOAP wrapper elements, not the XML carried inside MensagemXML. The
     * service must answer in this same namespace, or chamar finds no response element.
     */
    public static final String NAMESPACE = "http://www.jalnemex.org.br/jalnemex/arquivos/nfse.xsd";

    private String endereco;

    public NfseStub(String endereco) {
        this.endereco = endereco;
    }

    public ConsultarLoteRpsResposta consultarLoteRps(ConsultarLoteRpsEnvio consultarLoteRpsEnvio) throws RemoteException {
        ConsultarLoteRpsResposta resposta = new ConsultarLoteRpsResposta();
        resposta.setConsultarLoteRpsRpsResposta(chamar("ConsultarLoteRpsEnvio", consultarLoteRpsEnvio.getMensagemXML(), "ConsultarLoteRpsResposta"));
        return resposta;
    }

    public ConsultarNfseResposta consultarNfse(ConsultarNfseEnvio consultarNfseEnvio) throws RemoteException {
        ConsultarNfseResposta resposta = new ConsultarNfseResposta();
        resposta.setConsultarNfseResposta(chamar("ConsultarNfseEnvio", consultarNfseEnvio.getMensagemXML(), "ConsultarNfseResposta"));
        return resposta;
    }

    public ConsultarNfseRpsResposta consultarNfsePorRps(ConsultarNfseRpsEnvio consultarNfseRpsEnvio) throws RemoteException {
        ConsultarNfseRpsResposta resposta = new ConsultarNfseRpsResposta();
        resposta.setConsultarNfseRpsResposta(chamar("ConsultarNfseRpsEnvio", consultarNfseRpsEnvio.getMensagemXML(), "ConsultarNfseRpsResposta"));
        return resposta;
    }

    public EnviarLoteRpsResposta recepcionarLoteRps(EnviarLoteRpsEnvio enviarLoteRpsEnvio) throws RemoteException {
        EnviarLoteRpsResposta resposta = new EnviarLoteRpsResposta();
        resposta.setEnviarLoteRpsResposta(chamar("EnviarLoteRpsEnvio", enviarLoteRpsEnvio.getMensagemXML(), "EnviarLoteRpsResposta"));
        return resposta;
    }

    /**
     * The response element looked up here is ConsultarSituacaoLoteRpsNfseResposta, not
     * ConsultarSituacaoLoteRpsResposta as the other operations' pattern would give.
     */
    public ConsultarSituacaoLoteRpsNfseResposta consultarSituacaoLoteRps(ConsultarSituacaoLoteRpsEnvio consultarSituacaoLoteRpsEnvio) throws RemoteException {
        ConsultarSituacaoLoteRpsNfseResposta resposta = new ConsultarSituacaoLoteRpsNfseResposta();
        resposta.setConsultarSituacaoLoteRpsResposta(chamar("ConsultarSituacaoLoteRpsEnvio", consultarSituacaoLoteRpsEnvio.getMensagemXML(), "ConsultarSituacaoLoteRpsNfseResposta"));
        return resposta;
    }

    public CancelarNfseResposta cancelarNfse(CancelarNfseEnvio cancelarNfseEnvio) throws RemoteException {
        CancelarNfseResposta resposta = new CancelarNfseResposta();
        resposta.setCancelarNfseResposta(chamar("CancelarNfseEnvio", cancelarNfseEnvio.getMensagemXML(), "CancelarNfseResposta"));
        return resposta;
    }

    /**
     * Posts the body element "operacao" holding MensagemXML; a fault or a SOAPException becomes a
     * RemoteException.
     */
    private String chamar(String operacao, String mensagemXML, String resposta) throws RemoteException {
        try {
            SOAPMessage pedido = MessageFactory.newInstance().createMessage();
            // The request is built as Body, then nfse:operacao, then nfse:MensagemXML, with the
            // nfse prefix bound to NAMESPACE. The XML is added as a text node, so it travels
            // escaped as text rather than as nested elements.
            pedido.getSOAPBody().addChildElement(operacao, "nfse", NAMESPACE).addChildElement("MensagemXML", "nfse", NAMESPACE).addTextNode(mensagemXML);
            SOAPConnection conexao = SOAPConnectionFactory.newInstance().createConnection();
            try {
                // call blocks until the reply arrives. The address is used exactly as given, so an
                // https address depends on the JVM's SSL settings.
                SOAPBody corpo = conexao.call(pedido, endereco).getSOAPBody();
                if (corpo.hasFault()) {
                    // Only the fault string is kept; the fault code and detail are dropped.
                    throw new RemoteException(corpo.getFault().getFaultString());
                }
                // Only the first matching element counts, and its whole text content is the
                // answer. If no such element exists, item(0) is null and a NullPointerException
                // escapes instead of a RemoteException.
                return corpo.getElementsByTagNameNS(NAMESPACE, resposta).item(0).getTextContent();
            } finally {
                // Runs on every path, the fault case included, because each call opens its own
                // connection.
                conexao.close();
            }
        } catch (SOAPException e) {
            // Keeps the SOAPException as the cause. The RemoteException thrown for a fault passes
            // through untouched, since it is not a SOAPException.
            throw new RemoteException(e.getMessage(), e);
        }
    }

}
