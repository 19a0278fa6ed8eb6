/*
 * Pairs an Nfse with an optional NfseCancelamento. Exemplo walks getNfse().getInfNfse() from each
 * entry to reach the number and verification code.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcCompNfse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcCompNfse", propOrder = {
    "nfse",
    "nfseCancelamento"
})
public class TcCompNfse {

    @XmlElement(name = "Nfse")
    protected TcNfse nfse;
    @XmlElement(name = "NfseCancelamento")
    protected TcCancelamentoNfse nfseCancelamento;

    public TcNfse getNfse() {
        return nfse;
    }

    public void setNfse(TcNfse value) {
        this.nfse = value;
    }

    // Stays null when the reply carries no NfseCancelamento element, and a null value is left out
    // on marshal.
    public TcCancelamentoNfse getNfseCancelamento() {
        return nfseCancelamento;
    }

    public void setNfseCancelamento(TcCancelamentoNfse value) {
        this.nfseCancelamento = value;
    }

}
