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
    "cancelamento",
    "listaMensagemRetorno"
})
@XmlRootElement(name = "CancelarNfseResposta")
public class CancelarNfseResposta {

    // propOrder makes Cancelamento marshal before ListaMensagemRetorno; reordering the fields does
    // not change the XML.
    @XmlElement(name = "Cancelamento")
    protected TcCancelamentoNfse cancelamento;
    @XmlElement(name = "ListaMensagemRetorno")
    protected ListaMensagemRetorno listaMensagemRetorno;

    /**
     * Obtém o valor da propriedade cancelamento.
     * 
     * @return
     *     possible object is
     *     {@link TcCancelamentoNfse }
     *     
     */
    public TcCancelamentoNfse getCancelamento() {
    	// Never returns null: an absent Cancelamento becomes an empty object. Because the field is
    	// then set, a later marshal writes an empty Cancelamento element.
    	if (cancelamento == null)
    		cancelamento = new TcCancelamentoNfse();
    	
        return cancelamento;
    }

    /**
     * Define o valor da propriedade cancelamento.
     * 
     * @param value
     *     allowed object is
     *     {@link TcCancelamentoNfse }
     *     
     */
    public void setCancelamento(TcCancelamentoNfse value) {
        this.cancelamento = value;
    }

    /**
     * Obtém o valor da propriedade listaMensagemRetorno.
     * 
     * @return
     *     possible object is
     *     {@link ListaMensagemRetorno }
     *     
     */
    public ListaMensagemRetorno getListaMensagemRetorno() {
        // Same lazy creation, so a missing ListaMensagemRetorno cannot be told apart from an empty
        // one.
        if (listaMensagemRetorno == null) {
            listaMensagemRetorno = new ListaMensagemRetorno();
        }
        return this.listaMensagemRetorno;
    }

    /**
     * Define o valor da propriedade listaMensagemRetorno.
     * 
     * @param value
     *     allowed object is
     *     {@link ListaMensagemRetorno }
     *     
     */
    public void setListaMensagemRetorno(ListaMensagemRetorno value) {
        this.listaMensagemRetorno = value;
    }

}
