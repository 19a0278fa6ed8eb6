/*
 * Wraps the InfPedidoCancelamento of a cancellation request as its only JAXB element. The
 * accessors keep the object itself, so a pedido can be made empty and its content set afterwards,
 * as the test does.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcPedidoCancelamento complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcPedidoCancelamento", propOrder = {
    "infPedidoCancelamento"
})
public class TcPedidoCancelamento {

    @XmlElement(name = "InfPedidoCancelamento")
    protected TcInfPedidoCancelamento infPedidoCancelamento;

    public TcInfPedidoCancelamento getInfPedidoCancelamento() {
        return infPedidoCancelamento;
    }

    public void setInfPedidoCancelamento(TcInfPedidoCancelamento value) {
        this.infPedidoCancelamento = value;
    }

}
