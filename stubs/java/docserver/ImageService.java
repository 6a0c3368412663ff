package docserver;

import Jdts.Parser.XMLParser;

/** STAND-IN part: the image-server requests of Jdts.Client.JtsImgSrvr (sites, volumes, blocks...). */
class ImageService {

	private final DocServer server;

	ImageService(DocServer server) {
		this.server = server;
	}

	/** The reply to an image-server request, or null when the option is not one of these. */
	String answer(String op, XMLParser p) {
		return null;
	}
}
