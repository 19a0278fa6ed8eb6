/*
 * Named JAXB type for the content of an issued NFS-e: number, verification code, issue time,
 * originating RPS, service, provider and taker, written as elements in that order, plus an Id
 * attribute. Exemplo reads the number and verification code and copies the number into its cancel
 * request.
 */
package br.org.jalnemex.jalnemex.arquivos.nfse;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java de tcInfNfse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tcInfNfse", propOrder = {
    "numero",
    "codigoVerificacao",
    "dataEmissao",
    "identificacaoRps",
    "servico",
    "prestadorServico",
    "tomadorServico"
})
public class TcInfNfse {

    // A BigInteger, so long note numbers keep every digit.
    @XmlElement(name = "Numero")
    protected BigInteger numero;
    @XmlElement(name = "CodigoVerificacao")
    protected String codigoVerificacao;
    @XmlElement(name = "DataEmissao")
    protected XMLGregorianCalendar dataEmissao;
    @XmlElement(name = "IdentificacaoRps")
    protected TcIdentificacaoRps identificacaoRps;
    @XmlElement(name = "Servico")
    protected TcDadosServico servico;
    @XmlElement(name = "PrestadorServico")
    protected TcDadosPrestador prestadorServico;
    @XmlElement(name = "TomadorServico")
    protected TcDadosTomador tomadorServico;
    // Id is bound as an XML attribute rather than an element and has no accessors, so it can be
    // reached only through the XML.
    @XmlAttribute(name = "Id")
    protected String id;

    public BigInteger getNumero() {
        return numero;
    }

    public void setNumero(BigInteger value) {
        this.numero = value;
    }

    public String getCodigoVerificacao() {
        return codigoVerificacao;
    }

    public void setCodigoVerificacao(String value) {
        this.codigoVerificacao = value;
    }

    // DataEmissao, IdentificacaoRps, Servico and TomadorServico have setters but no getters here.
    public void setDataEmissao(XMLGregorianCalendar value) {
        this.dataEmissao = value;
    }

    public void setIdentificacaoRps(TcIdentificacaoRps value) {
        this.identificacaoRps = value;
    }

    public void setServico(TcDadosServico value) {
        this.servico = value;
    }

    // Returns the nested provider data, from which the provider's identification is read.
    public TcDadosPrestador getPrestadorServico() {
        return prestadorServico;
    }

    public void setPrestadorServico(TcDadosPrestador value) {
        this.prestadorServico = value;
    }

    public void setTomadorServico(TcDadosTomador value) {
        this.tomadorServico = value;
    }

}
