/**
 * Puts every class in this package under one qualified XML namespace.
 */
@XmlSchema(namespace = "http://www.jalnemex.org.br/JALNEMEX/arquivos/nfse.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package br.org.jalnemex.jalnemex.arquivos.nfse;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
