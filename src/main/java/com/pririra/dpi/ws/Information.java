/*
 * Declares the web service contract whose one operation returns an InformationTO.
 */
package com.pririra.dpi.ws;

import javax.jws.WebMethod;
import javax.jws.WebService;

@WebService
public interface Information {
	@WebMethod
	public InformationTO getInformation();

}
