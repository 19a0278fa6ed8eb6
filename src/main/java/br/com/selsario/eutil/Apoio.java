/*
 * Static JAXB helpers that turn a bound object into XML text and back, building a fresh
 * JAXBContext from the object's runtime class on every call.
 */
package br.com.selsario.eutil;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class Apoio
{
	public static String marshal(Object objeto, boolean formatado, String encoding) throws JAXBException
	{
		Marshaller marshaller = JAXBContext.newInstance(objeto.getClass()).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, formatado);
		// The encoding only sets what the XML declaration names; the result stays a Java String.
		marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
		StringWriter saida = new StringWriter();
		marshaller.marshal(objeto, saida);
		return saida.toString();
	}

	/**
	 * Reads the text into an object of modelo's class; modelo itself is left untouched.
	 */
	public static Object unmarshal(Object modelo, String xml) throws JAXBException
	{
		return JAXBContext.newInstance(modelo.getClass()).createUnmarshaller().unmarshal(new StringReader(xml));
	}
}
