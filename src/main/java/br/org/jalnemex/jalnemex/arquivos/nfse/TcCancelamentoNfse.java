/*
 * Named JAXB type holding a cancel's Confirmacao; Exemplo reads its DataHora to report when an
 * NFS-e was cancelled.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcCancelamentoNfse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcCancelamentoNfse", propOrder = {
    "confirmacao"
})
public class TcCancelamentoNfse {

    @XmlElement(name = "Confirmacao")
    protected TcConfirmacaoCancelamento confirmacao;

    // Returns null when no Confirmacao element was read.
    public TcConfirmacaoCancelamento getConfirmacao() {
        return confirmacao;
    }

    public void setConfirmacao(TcConfirmacaoCancelamento value) {
        this.confirmacao = value;
    }

}
