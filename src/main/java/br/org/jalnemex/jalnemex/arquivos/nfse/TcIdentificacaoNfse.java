/*
 * Named JAXB type identifying one NFS-e by number, CNPJ, inscrição municipal and municipality
 * code, marshalled in that order. Exemplo fills all four to build a cancel request.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tcIdentificacaoNfse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcIdentificacaoNfse", propOrder = {
    "numero",
    "cnpj",
    "inscricaoMunicipal",
    "codigoMunicipio"
})
public class TcIdentificacaoNfse {

    // BigInteger holds a number of any length without overflow. Exemplo passes in the same
    // instance it read from TcInfNfse.
    @XmlElement(name = "Numero")
    protected BigInteger numero;
    @XmlElement(name = "Cnpj")
    protected String cnpj;
    @XmlElement(name = "InscricaoMunicipal")
    protected String inscricaoMunicipal;
    @XmlElement(name = "CodigoMunicipio")
    protected String codigoMunicipio;

    public BigInteger getNumero() {
        return numero;
    }

    public void setNumero(BigInteger value) {
        this.numero = value;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String value) {
        this.cnpj = value;
    }

    // InscricaoMunicipal and CodigoMunicipio are set-only from Java; only the marshaller reads
    // them back.
    public void setInscricaoMunicipal(String value) {
        this.inscricaoMunicipal = value;
    }

    public void setCodigoMunicipio(String value) {
        this.codigoMunicipio = value;
    }

}
