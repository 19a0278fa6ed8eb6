/*
 * JAXB root wrapping one LoteRps; Exemplo fills it by unmarshalling a file through Apoio.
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
    "loteRps"
})
@XmlRootElement(name = "EnviarLoteRpsEnvio")
public class EnviarLoteRpsEnvio {

    @XmlElement(name = "LoteRps")
    protected TcLoteRps loteRps;

    // There is no setter: with FIELD access the unmarshaller sets the field directly.
    public TcLoteRps getLoteRps() {
        return loteRps;
    }

}
