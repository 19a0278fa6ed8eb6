/*
 * JAXB root for a cancel request, binding one Pedido child through its field. Exemplo builds it by
 * hand and fills the Pedido's InfPedidoCancelamento.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pedido"
})
@XmlRootElement(name = "CancelarNfseEnvio")
public class CancelarNfseEnvio {

    // If left null, the Pedido element is omitted when marshalled.
    @XmlElement(name = "Pedido")
    protected TcPedidoCancelamento pedido;

    public TcPedidoCancelamento getPedido() {
        return pedido;
    }

    public void setPedido(TcPedidoCancelamento value) {
        this.pedido = value;
    }

}
