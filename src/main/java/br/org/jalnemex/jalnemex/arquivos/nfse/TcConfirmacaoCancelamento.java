/*
 * Named JAXB type for a cancel confirmation: the Pedido it answers, followed by its DataHora.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java de tcConfirmacaoCancelamento complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcConfirmacaoCancelamento", propOrder = {
    "pedido",
    "dataHora"
})
public class TcConfirmacaoCancelamento {

    @XmlElement(name = "Pedido")
    protected TcPedidoCancelamento pedido;
    @XmlElement(name = "DataHora")
    protected XMLGregorianCalendar dataHora;

    // Pedido has a setter but no getter, so Java code can fill it but only the XML exposes it
    // again.
    public void setPedido(TcPedidoCancelamento value) {
        this.pedido = value;
    }

    // XMLGregorianCalendar prints in XML lexical form, which is what Exemplo shows.
    public XMLGregorianCalendar getDataHora() {
        return dataHora;
    }

    public void setDataHora(XMLGregorianCalendar value) {
        this.dataHora = value;
    }

}
