/*
 * Sends site, volume, document and volume-block operations to the image server as request/reply
 * exchanges over one shared JtsConnection. Each NGOIS method opens an XML request named after
 * itself with XMLFileProcessor, appends tagged values, passes the finished text to WriteFile,
 * sends it with jtsConnect.execute using the JTSEncoding field, and reads the reply's code,
 * message and values through XMLParser. Results reach the caller by copying into JPDB holders and
 * Vectors it passes in, mostly only when the code is 0, -1 or at least 50000 in magnitude. A code
 * of magnitude 1 to 1099, including the -1000 that every caught Exception or Error becomes, is
 * raised as JtsException from the finally block. A connection must be attached through a
 * constructor or NGOConnectToServer before any service call.
 */
package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBISVolumeForSite;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISVolBlockList;
import Jdts.DataObject.JPDBFragmentComp;

/*
 * Constructors, connection handling, and the site and volume service calls
 * that build an XML request, send it over the connection, and copy the parsed
 * reply into the caller's output holders.
 */
public class JtsImgSrvr {
    /**
     * Charset name passed as the encoding argument of every jtsConnect.execute call in the class.
     * It stays ISO8859_1 unless one of the constructors that take an encoding replaces it, and a
     * change here affects every request this instance sends from then on.
     */
    private String JTSEncoding = "ISO8859_1";
    /**
     * Shared by every service method and replaced by each NGOConnectToServer call. While it is
     * null, a service call still reaches jtsConnect.execute inside its try. The resulting
     * NullPointerException is caught, turned into code -1000 and raised as JtsException, so the
     * caller sees a JtsException rather than a bare NullPointerException.
     */
    public JtsConnection jtsConnect = null;

    /**
     * Attaches an existing connection and replaces the default encoding, so both the transport and
     * the charset are fixed before the first request.
     */
    public JtsImgSrvr(JtsConnection jtsConnect, String encoding) {
        this.jtsConnect = jtsConnect;
        JTSEncoding = encoding;
    }

    /**
     * Sets only the encoding; jtsConnect stays null until NGOConnectToServer is called, and
     * service calls made before that end in JtsException(-1000).
     */
    public JtsImgSrvr(String encoding) {
        JTSEncoding = encoding;
    }

    /**
     * Attaches a ready connection and keeps the ISO8859_1 default for JTSEncoding.
     */
    public JtsImgSrvr(JtsConnection jtsConnect) {
        this.jtsConnect = jtsConnect;
    }

    /**
     * Leaves jtsConnect null and the encoding at its default, so NGOConnectToServer has to run
     * before any request can succeed.
     */
    public JtsImgSrvr() {
    }

    /**
     * Reports false instead of throwing in two cases: when no connection is attached, because the
     * NullPointerException is caught, and when the status query itself fails. A false result
     * therefore does not tell the caller which of the two happened.
     */
    public boolean getConnectionStatus() {
        try {
            return jtsConnect.getConnectionStatus();
        } catch (Exception t) {
            return false;
        }
    }

    /**
     * Connect to a particular cabinet at the specified IP/port.
     * @param host the IP of the cabinet to connect to.
     * @param port the port to connect to.
     * @param timeout the time in miliseconds to wait for connection.
     * @exception JtsException Thrown if there is a problem connecting to the
     * specified location.
     */
    public int NGOConnectToServer(String host, int port, int timeout) throws JtsException {
        // If the JtsConnection constructor throws, the assignment never runs, so jtsConnect keeps
        // whatever connection object it held before and the JtsException reaches the caller
        // unchanged. On success the old object is overwritten without this method calling
        // disConnect on it, and 0 is returned.
        try {
            jtsConnect = new JtsConnection(host, port, timeout);
            return 0;
        } catch (JtsException e) {
            throw e;
        }
    }

    /**
     * Connect to a particular cabinet at the specified IP/port.
     * @param host the IP of the cabinet to connect to.
     * @param str_port the port to connect to.
     * @param timeout the time in miliseconds to wait for connection.
     * @exception JtsException Thrown if there is a problem connecting to the
     * specified location.
     */
    public int NGOConnectToServer(String host, String str_port, String timeout) throws JtsException {
        try {
            // Port and timeout are handed to JtsConnection as strings, so turning text such as
            // "5000" into a number happens in that constructor. The rethrow rule and the
            // replacement of jtsConnect are the same as in the int overload.
            jtsConnect = new JtsConnection(host, str_port, timeout);
            return 0;
        } catch (JtsException e) {
            throw e;
        }
    }

    /**
     * Connect to a particular cabinet at the specified location with default timeout.
     * @param host the IP of the cabinet to connect to.
     * @exception JtsException Thrown if there is a problem connecting to the
     * specified location.
     */
    public int NGOConnectToServer(String host) throws JtsException {
        try {
            // Port and timeout come from JtsConnection's own defaults. A failure leaves the
            // previous jtsConnect in place, the same as in the other connect overloads.
            jtsConnect = new JtsConnection(host);
            return 0;
        } catch (JtsException e) {
            throw e;
        }
    }

    /**
     * Sets the timeout value of the current connection; failures are ignored.
     *
     * @param timeout interger number to represent how long timeout is.
     */
    public void setTimeOut(int timeout) {
        // Every failure is swallowed, including the NullPointerException when no connection is
        // attached, so the caller gets no sign that the timeout was not applied.
        try {
            jtsConnect.setTimeOut(timeout);
        } catch (Exception t) {
        }
    }

    /**
     * Closes the connection this JtsImgSrvr has to the image server.
     */
    public boolean NGOCloseConnection() {
        // Nothing guards this call: with no connection attached it throws NullPointerException
        // straight to the caller. The field is not cleared afterwards, so later calls still go to
        // the same connection object.
        return jtsConnect.disConnect();
    }

    /**
     * Registers the site with Image Server
     */
    public void NGOISRegisterSite(String cabName, String siteAddress, short portId, String siteName,
            JPDBShort siteId, JPDBInteger result) throws JtsException {

        // Passed to CreateInputFile to open the request. Every method in the class names its
        // request after itself in the same way, so the string has to match the operation being
        // called.
        final String op = new String("NGOISRegisterSite");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        // Holds the code read from the reply, or -1000 once a failure has been caught. The finally
        // block decides from this value alone whether the call throws.
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            // Values are written in the order of these appends. Numbers go out as decimal text, so
            // a portId of 8080 becomes "8080".
            inputXml.append(log.WriteValueOf("CabinetName", cabName));
            inputXml.append(log.WriteValueOf("SiteAddress", siteAddress));
            inputXml.append(log.WriteValueOf("PortId", String.valueOf(portId)));
            inputXml.append(log.WriteValueOf("SiteName", siteName));

            inputXml.append(log.CloseInputFile());
            // The complete request is given to WriteFile before it is sent. If WriteFile throws,
            // the request never reaches the server and the call ends as -1000.
            log.WriteFile(inputXml.toString());

            // The reply arrives as a single string. It is parsed only after execute returns, so a
            // failed send skips all reply handling.
            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            // How codes are sorted, with examples. 0 copies result and SiteId, and the call
            // returns normally. 60010 does the same. 5000 copies nothing and also returns
            // normally, so result keeps its old contents. -1 copies both, but because its
            // magnitude 1 lies in 1..1099 the finally block then throws as well.
            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                // The holder receives both the code and the server's message. For codes the method
                // does not raise, this holder is the only place the caller can find out about the
                // error.
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));

                // SiteId is read for every copied code, not only 0. If the reply has no value that
                // parses as a short (anything outside -32768..32767, for example 40000),
                // parseShort throws. The call then ends as JtsException(-1000) even though result
                // already holds the server's code.
                short snSiteId = Short.parseShort(opdata.getValueOf("SiteId"));
                siteId.copy(new JPDBShort(snSiteId));
            }
        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISRegisterSite", e);
            // Every failure inside the try, including parse errors and failures of the parser,
            // ends up as -1000 (a failed connection answers its own code as the reply's Status).
            // That lies within the throw range of the finally block, so it always reaches the
            // caller as a JtsException whose message is the Throwable's toString.
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISRegisterSite", e);
            // Errors such as StackOverflowError are caught too and become the same -1000 code, so
            // they reach the caller as a JtsException and not as an Error.
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // A non-zero JTSErrorCode below 1100 in magnitude throws an exception
            if ((Math.abs(JTSerrorCode) < 1100) && (Math.abs(JTSerrorCode) > 0)) {
                // A code of 1100 or more in magnitude is not raised here. Unless it was 50000 or
                // above and already copied into result, the method returns normally with no sign
                // of it.
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }


    /**
     * Changes the site properties in Image Server
     * @param siteName     The name of the site
     */
    public void NGOISChangeSiteProperty(String cabName, String siteAddress, short portId, String siteName,
            short siteId, JPDBInteger result, Vector nowVolList) throws JtsException {

        // The request carries the full site description together with its existing id, so a change
        // is identified by SiteId and not by name.
        final String op = new String("NGOISChangeSiteProperty");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();
        // The value 1 is wrapped in a JPDBInteger only so that its value can be read back. The
        // parser therefore receives the short 1 and -1 as its two list arguments.
        int fNeedVolumes = 1;
        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabName));
            inputXml.append(log.WriteValueOf("SiteAddress", siteAddress));
            inputXml.append(log.WriteValueOf("PortId", String.valueOf(portId)));
            inputXml.append(log.WriteValueOf("SiteName", siteName));
            // Concatenating with "" produces the same decimal text that String.valueOf gives for
            // the short.
            inputXml.append(log.WriteValueOf("SiteId", "" + siteId));

            inputXml.append(log.CloseInputFile());
            log.WriteFile(inputXml.toString());

            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));

                // The address list is read only on full success. For -1 and codes of 50000 or more
                // only result changes, and nowVolList keeps its earlier contents.
                if (JTSerrorCode == 0) {
                    // The list is built by the parser before the caller's Vector is touched. If
                    // building it fails, nowVolList is left exactly as it was.
                    Vector vtor = opdata.getISAddressList((short) new JPDBInteger(fNeedVolumes).value, -1);
                    Enumeration enu = vtor.elements();
                    // Cleared only after the parser has returned a list, so the caller's old
                    // entries are replaced and not appended to.
                    nowVolList.removeAllElements();
                    while (enu.hasMoreElements()) {
                        // Each element is cast to JPDBISAddress. An element of any other type
                        // throws ClassCastException, which leaves nowVolList partly filled and
                        // ends the call as -1000.
                        nowVolList.addElement((JPDBISAddress) enu.nextElement());
                    }

                }

            }
        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISChangeSiteProperty", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISChangeSiteProperty", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // A non-zero JTSErrorCode below 1100 in magnitude throws an exception
            if ((Math.abs(JTSerrorCode) < 1100) && (Math.abs(JTSerrorCode) > 0)) {
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }

    /**
     * Checks if the site id provided is already registered with Image Server
     * @param siteId     The id of the site
     */
    public void NGOISCheckSite(String cabName, short siteId, JPDBString siteAddress,
            JPDBShort portNum, JPDBInteger result) throws JtsException {

        // Only the cabinet and the site id are sent. The address and port registered for that site
        // come back in the reply.
        final String op = new String("NGOISCheckSite");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabName));
            // The short id is sent as its decimal text.
            inputXml.append(log.WriteValueOf("SiteId", String.valueOf(siteId)));

            inputXml.append(log.CloseInputFile());
            log.WriteFile(inputXml.toString());

            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));

                // The address is copied for every code in the copy range. A reply for -1 or a code
                // of 50000 or more must still carry these tags, or the PortId parse below fails.
                String sSiteAddress = opdata.getValueOf("SiteAddress");
                siteAddress.copy(new JPDBString(sSiteAddress));

                // PortId must parse as a short. If it does not, the call ends as -1000 after
                // result and siteAddress have already been filled.
                short snPortNum = Short.parseShort(opdata.getValueOf("PortId"));
                portNum.copy(new JPDBShort(snPortNum));
            }

        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISCheckSite", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISCheckSite", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // A non-zero JTSErrorCode below 1100 in magnitude throws an exception
            if ((Math.abs(JTSerrorCode) < 1100) && (Math.abs(JTSerrorCode) > 0)) {
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }



    /**
     * Create a new volume in Image Server
     */
    public void NGOISCreateVolume(String cabName, short clientSite, String volName, short blockSize,
            String blockPath, char replicationType, JPDBShort newVolId, JPDBString siteAddress,
            JPDBShort portNum, JPDBInteger result) throws JtsException {

        // Creates a volume and returns its new id together with the address and port of the site
        // that owns it.
        final String op = new String("NGOISCreateVolume");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabName));
            // ClientSite, VolBlockSize and the replication type are turned into text here. The
            // type char goes out as a one-character string, so 'X' is sent as "X".
            inputXml.append(log.WriteValueOf("ClientSite", String.valueOf(clientSite)));
            inputXml.append(log.WriteValueOf("VolumeName", volName));
            inputXml.append(log.WriteValueOf("VolBlockSize", String.valueOf(blockSize)));
            inputXml.append(log.WriteValueOf("VolBlockPath", blockPath));
            inputXml.append(log.WriteValueOf("ReplicationType", String.valueOf(replicationType)));

            inputXml.append(log.CloseInputFile());
            log.WriteFile(inputXml.toString());

            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));
                // Unlike NGOISCheckSite, the outputs here are read only when the code is 0. For -1
                // and codes of 50000 or more, newVolId, siteAddress and portNum keep their old
                // values.
                if (JTSerrorCode == 0) {
                    // NewVolumeId has to fit in a short. A reply value of 40000 would fail
                    // parseShort and turn a 0 reply into JtsException(-1000).
                    short snNewVolId = Short.parseShort(opdata.getValueOf("NewVolumeId"));
                    newVolId.copy(new JPDBShort(snNewVolId));

                    siteAddress.copy(new JPDBString(opdata.getValueOf("SiteAddress")));

                    short snPortNum = Short.parseShort(opdata.getValueOf("PortId"));
                    portNum.copy(new JPDBShort(snPortNum));
                }
            }

        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISCreateVolume", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISCreateVolume", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // A non-zero JTSErrorCode below 1100 in magnitude throws an exception
            if ((Math.abs(JTSerrorCode) < 1100) && (Math.abs(JTSerrorCode) > 0)) {
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }



    /**
     * Create a volume id for replication in another site for the corresponding volume in a site
     */
    public void NGOISCreateVolumeReplica(String cabinetName, short volumeIndex,
            short remoteSite, String remotePath, JPDBString remoteSiteAdd,
            JPDBShort portNum, JPDBInteger result) throws JtsException {

        // Sends the volume, the remote site and the remote path. The remote site's address and
        // port come back in the reply.
        final String op = new String("NGOISCreateVolumeReplica");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabinetName));
            inputXml.append(log.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
            inputXml.append(log.WriteValueOf("RemoteSite", String.valueOf(remoteSite)));
            inputXml.append(log.WriteValueOf("RemotePath", remotePath));

            inputXml.append(log.CloseInputFile());
            log.WriteFile(inputXml.toString());

            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));

                // The remote address and port are read for every copied code. Because the address
                // is copied first, it can already be updated when a missing or non-numeric PortId
                // ends the call as -1000.
                remoteSiteAdd.copy(new JPDBString(opdata.getValueOf("RemoteSiteAddress")));

                short snPortNum = Short.parseShort(opdata.getValueOf("PortId"));
                portNum.copy(new JPDBShort(snPortNum));
            }
        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISCreateVolumeReplica", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISCreateVolumeReplica", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // A non-zero JTSErrorCode below 1100 in magnitude throws an exception
            if ((Math.abs(JTSerrorCode) < 1100) && (Math.abs(JTSerrorCode) > 0)) {
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }



    /**
     * deletes the volume infromation from Image DB
     */
    public void NGOISDeleteVolume(String cabinetName, short volId,
            JPDBInteger result) throws JtsException {

        // Deletes a volume by its index. This method uses a stricter throw rule than most of the
        // others, described in the finally block.
        final String op = new String("NGOISDeleteVolume");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabinetName));
            inputXml.append(log.WriteValueOf("VolumeIndex", String.valueOf(volId)));

            inputXml.append(log.CloseInputFile());
            log.WriteFile(inputXml.toString());

            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                // For codes of 50000 or more the status is copied here and then raised anyway,
                // because the finally block throws on every non-zero code.
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));

            }

        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISDeleteVolume", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISDeleteVolume", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // If the JTSErrorCode is non-zero, then throw the an exception
            if (JTSerrorCode != 0) {
                // Any non-zero code is raised here. A code like 5000, which most methods pass over
                // silently, throws in this method. A code like 60000 fills result and then throws
                // as well.
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }


    /**
     * deletes the volume infromation from Image DB
     * @param volId id of the volume.
     */
    public void NGOISDeleteVolumeFromDB(String cabinetName, short volId,
            JPDBInteger result) throws JtsException {

        // Sends the same two values as NGOISDeleteVolume under a different request name, but uses
        // the usual throw rule, so codes of 1100 or more in magnitude do not throw.
        final String op = new String("NGOISDeleteVolumeFromDB");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabinetName));
            // new Integer boxes the short, and String.valueOf(Object) then produces the same
            // decimal text as the primitive form used in the other methods.
            inputXml.append(log.WriteValueOf("VolumeIndex", String.valueOf(new Integer(volId))));

            inputXml.append(log.CloseInputFile());
            log.WriteFile(inputXml.toString());

            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));
            }
        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISDeleteVolumeFromDB", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISDeleteVolumeFromDB", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // A non-zero JTSErrorCode below 1100 in magnitude throws an exception
            if ((Math.abs(JTSerrorCode) < 1100) && (Math.abs(JTSerrorCode) > 0)) {
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }



    /**
     * Deletes the volumereplica from the Imagedb
     */
    public void NGOISDeleteVolumeReplicaFromDB(String cabinetName,
            short vidx, short remotesite, JPDBInteger result) throws JtsException {

        // Identifies the replica to delete by the pair of volume index and remote site. Only the
        // status comes back.
        final String op = new String("NGOISDeleteVolumeReplicaFromDB");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabinetName));
            inputXml.append(log.WriteValueOf("VolumeIndex", String.valueOf(vidx)));
            // The remote site is sent as decimal text under RemoteSite, the same tag
            // NGOISCreateVolumeReplica uses.
            inputXml.append(log.WriteValueOf("RemoteSite", String.valueOf(remotesite)));

            inputXml.append(log.CloseInputFile());
            log.WriteFile(inputXml.toString());

            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));
            }
        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISDeleteVolumeReplicaFromDB", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISDeleteVolumeReplicaFromDB", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // A non-zero JTSErrorCode below 1100 in magnitude throws an exception
            if ((Math.abs(JTSerrorCode) < 1100) && (Math.abs(JTSerrorCode) > 0)) {
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }

    /**
     * Sends only the cabinet and the volume index. The reply's code, copied into result when it is
     * in the copy range, is the only output.
     */
    public void NGOISFinaliseVolume(String cabinetName, short volId,
            JPDBInteger result) throws JtsException {

        final String op = new String("NGOISFinaliseVolume");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabinetName));
            // The volume id goes out under the VolumeIndex tag, like the other volume calls that
            // take a short id.
            inputXml.append(log.WriteValueOf("VolumeIndex", String.valueOf(volId)));

            inputXml.append(log.CloseInputFile());
            log.WriteFile(inputXml.toString());

            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));
            }
        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISFinaliseVolume", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISFinaliseVolume", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // A non-zero JTSErrorCode below 1100 in magnitude throws an exception
            if ((Math.abs(JTSerrorCode) < 1100) && (Math.abs(JTSerrorCode) > 0)) {
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }


    /**
     * Adds a replication site for a volume: the volume, the remote site and the replicate path are
     * sent, and only the status comes back.
     */
    public void NGOISAddSiteForVolReplication(String cabinetName, short volmid,
            short siteid, String replicatePath, JPDBInteger result) throws JtsException {

        final String op = new String("NGOISAddSiteForVolReplication");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabinetName));
            inputXml.append(log.WriteValueOf("VolumeIndex", String.valueOf(volmid)));
            inputXml.append(log.WriteValueOf("RemoteSite", String.valueOf(siteid)));
            // The path is written as given and is not checked on this side.
            inputXml.append(log.WriteValueOf("ReplicatePath", replicatePath));

            inputXml.append(log.CloseInputFile());
            log.WriteFile(inputXml.toString());

            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));
            }
        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISAddSiteForVolReplication", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISAddSiteForVolReplication", e);
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } finally {
            // The ErrorCode and the ErrorMessage are Fields that were set.
            // A non-zero JTSErrorCode below 1100 in magnitude throws an exception
            if ((Math.abs(JTSerrorCode) < 1100) && (Math.abs(JTSerrorCode) > 0)) {
                throw new JtsException(JTSerrorCode, errorMessage);
            }
        }
    }


	/**
	* This method will delete the input Replication site.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  remoteSite  RemoteSite
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISDeleteSiteForVolReplication (
								String    cabinetName, 
								short     volumeIndex, 
								short     remoteSite, 
								JPDBInteger    status) throws JtsException {

	// Removes one replication site from a volume. The reply code, copied into status when it is in
	// the copy range, is the only output.
	String				methodName = new String ("NGOISDeleteSiteForVolReplication");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		// RemoteSite is sent as decimal text, matching the tag NGOISAddSiteForVolReplication uses
		// for the same pair.
		xmlData.append (nodeParser.WriteValueOf ("RemoteSite", String.valueOf (remoteSite)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		// Same sorting as everywhere else: 0, -1 and codes of 50000 or more fill status; -1 is
		// then raised in finally because its magnitude is 1.
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISDeleteSiteForVolReplication", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISDeleteSiteForVolReplication", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		// Codes of magnitude 1100 to 49999 return normally with status unchanged. The caller
		// cannot tell such a reply apart from one that was never answered.
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will change the commit type of a volume.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeId  VolumeId
	* @param  clientSite  ClientSite
	* @param  newCommitType  NewCommitType
	* @param  intValue  IntValue
	* @param  volBlockPath  VolBlockPath
	* @param  oldCommitType  OldCommitType
	* @param  extraValue  ExtraValue
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISChangeCommitType (
								String    cabinetName, 
								short     volumeId, 
								short     clientSite, 
								char      newCommitType, 
								JPDBInteger    intValue, 
								JPDBString    volBlockPath, 
								JPDBChar      oldCommitType, 
								JPDBString    extraValue, 
								JPDBInteger    status) throws JtsException {

	// Changes a volume's commit type and returns the volume block path and the previous commit
	// type.
	String				methodName = new String ("NGOISChangeCommitType");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	String returnStr		= null;
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeId", String.valueOf (volumeId)));
		xmlData.append (nodeParser.WriteValueOf ("ClientSite", String.valueOf (clientSite)));
		// The new type char is sent as a one-character string.
		xmlData.append (nodeParser.WriteValueOf ("NewCommitType", String.valueOf (newCommitType)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		// The outputs are read for every code in the copy range, not only 0.
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 // The path is copied before the old type. If a later step fails, the path holder has
			 // already been updated.
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 // OldCommitType is optional in the reply: a null or empty value leaves the holder
			 // unchanged, and otherwise only its first character is kept, so "AB" gives 'A'.
			 returnStr	= parser.getValueOf ("OldCommitType");
			 
			 if (returnStr != null && !returnStr.equals (""))
				 oldCommitType.copy (new JPDBChar (returnStr.charAt (0)));
 
			 extraValue.copy (new JPDBString (parser.getValueOf ("")));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISChangeCommitType", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISChangeCommitType", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will change the replicate type of a volume.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  newReplicateType  NewReplicateType
	* @param  volBlockId  VolBlockId
	* @param  volBlockPath  VolBlockPath
	* @param  oldReplicateType  OldReplicateType
	* @param  homeSite  HomeSite
	* @param  siteAddress  SiteAddress
	* @param  portId  PortId
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISChangeReplicateType (
								String    cabinetName, 
								short     volumeIndex, 
								char      newReplicateType, 
								JPDBInteger    volBlockId, 
								JPDBString    volBlockPath, 
								JPDBChar      oldReplicateType, 
								JPDBShort      homeSite, 
								JPDBString    siteAddress, 
								JPDBShort      portId, 
								JPDBInteger    status) throws JtsException {

	// Changes a volume's replicate type and returns the block id, path, previous type, home site
	// and that site's address and port.
	String				methodName = new String ("NGOISChangeReplicateType");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	String returnStr		= null;
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		// The new type char is sent as a one-character string, as in NGOISChangeCommitType.
		xmlData.append (nodeParser.WriteValueOf ("NewReplicateType", String.valueOf (newReplicateType)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 // VolBlockId is parsed as an int, while HomeSite and PortId are parsed as shorts. All
			 // of them are read for every copied code, so a reply missing any of them ends as
			 // -1000 after status has already been set.
			 volBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("VolBlockId"))));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 // As with the commit type, an empty old value leaves the char holder untouched and a
			 // longer value is cut to its first character.
			 returnStr	= parser.getValueOf ("OldReplicateType");
			 
			 if (returnStr != null && !returnStr.equals (""))
				 oldReplicateType.copy (new JPDBChar (returnStr.charAt (0)));
 
			 homeSite.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("HomeSite"))));
 
			 siteAddress.copy (new JPDBString (parser.getValueOf ("SiteAddress")));
 
			 portId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("PortId"))));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISChangeReplicateType", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISChangeReplicateType", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will rename a volume.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  newVolumeName  NewVolumeName
	* @param  volBlockId  VolBlockId
	* @param  volBlockPath  VolBlockPath
	* @param  oldVolumeName  OldVolumeName
	* @param  homeSite  HomeSite
	* @param  siteAddress  SiteAddress
	* @param  portId  PortId
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISRenameVolume (
								String    cabinetName, 
								short     volumeIndex, 
								String    newVolumeName, 
								JPDBInteger    volBlockId, 
								JPDBString    volBlockPath, 
								JPDBString    oldVolumeName, 
								JPDBShort      homeSite, 
								JPDBString    siteAddress, 
								JPDBShort      portId, 
								JPDBInteger    status) throws JtsException {

	// Renames a volume and returns the old name along with the location details of its current
	// block.
	String				methodName = new String ("NGOISRenameVolume");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		// The new name is written as given, with no length or character checks on this side.
		xmlData.append (nodeParser.WriteValueOf ("NewVolumeName", newVolumeName));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 volBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("VolBlockId"))));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 // The old name comes back as text. It is copied after the block id and path, so those
			 // holders can already be updated if a later parse fails.
			 oldVolumeName.copy (new JPDBString (parser.getValueOf ("OldVolumeName")));
 
			 homeSite.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("HomeSite"))));
 
			 siteAddress.copy (new JPDBString (parser.getValueOf ("SiteAddress")));
 
			 portId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("PortId"))));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISRenameVolume", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISRenameVolume", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will change the block size of a volume.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  newVolumeBlockSize  NewVolumeBlockSize
	* @param  compareFlag  CompareFlag
	* @param  volBlockId  VolBlockId
	* @param  volBlockPath  VolBlockPath
	* @param  oldVolBlockSize  OldVolBlockSize
	* @param  homeSite  HomeSite
	* @param  siteAddress  SiteAddress
	* @param  portId  PortId
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISChangeVolBlockSize (
								String    cabinetName, 
								short     volumeIndex, 
								short     newVolumeBlockSize, 
								int       compareFlag, 
								JPDBInteger    volBlockId, 
								JPDBString    volBlockPath, 
								JPDBShort      oldVolBlockSize, 
								JPDBShort      homeSite, 
								JPDBString    siteAddress, 
								JPDBShort      portId, 
								JPDBInteger    status) throws JtsException {

	// Changes a volume's block size. compareFlag goes to the server unchanged, and the old size
	// and location details come back.
	String				methodName = new String ("NGOISChangeVolBlockSize");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("NewVolumeBlockSize", String.valueOf (newVolumeBlockSize)));
		// compareFlag is sent as decimal text; its meaning is decided on the server side.
		xmlData.append (nodeParser.WriteValueOf ("CompareFlag", String.valueOf (compareFlag)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 volBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("VolBlockId"))));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 // OldVolBlockSize must parse as a short, just like the new size that was sent.
			 oldVolBlockSize.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("OldVolBlockSize"))));
 
			 homeSite.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("HomeSite"))));
 
			 siteAddress.copy (new JPDBString (parser.getValueOf ("SiteAddress")));
 
			 portId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("PortId"))));
 
		}
	} catch (java.lang.Exception e) {
		
		// This log message and the Error one below say NGOISChangeVolumeBlockSize, while the
		// request itself is named NGOISChangeVolBlockSize, so a search of the log needs the longer
		// name.
		CImageServer.JerrLog.debug ("Exception in NGOISChangeVolumeBlockSize", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISChangeVolumeBlockSize", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will delete a volume replication block.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  siteId  SiteId
	* @param  volBlockIndex  VolBlockIndex
	* @param  version  Version
	* @param  diskId  DiskId
	* @param  oldVolumeId  OldVolumeId
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISDeleteVolBlock (
								String    cabinetName, 
								short     volumeIndex, 
								short     siteId, 
								int       volBlockIndex, 
								JPDBString    version, 
								JPDBShort      diskId, 
								JPDBShort      oldVolumeId, 
								JPDBInteger    status) throws JtsException {

	// Deletes one volume block on a site and returns its version, disk id and old volume id.
	String				methodName = new String ("NGOISDeleteVolBlock");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("SiteId", String.valueOf (siteId)));
		// The block index is an int and is sent as its full decimal text, with no narrowing to
		// short.
		xmlData.append (nodeParser.WriteValueOf ("VolBlockIndex", String.valueOf (volBlockIndex)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 // Version stays text, while DiskId and OldVolumeId are parsed as shorts. All three
			 // are read for every copied code.
			 version.copy (new JPDBString (parser.getValueOf ("Version")));
 
			 diskId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("DiskId"))));
 
			 oldVolumeId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("OldVolumeId"))));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISDeleteVolBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISDeleteVolBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will move a volume block to the new block path given in the input.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  clientSite  ClientSite
	* @param  volBlockId  VolBlockId
	* @param  newVolBlockPath  NewVolBlockPath
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISMoveVolumeBlock (
								String    cabinetName, 
								short     volumeIndex, 
								short     clientSite, 
								int       volBlockId, 
								String    newVolBlockPath, 
								JPDBInteger    status) throws JtsException {

	// Moves a volume block to a new path. This overload sends no user or process ids and returns
	// only the status; the later overload with lock holders sends both.
	String				methodName = new String ("NGOISMoveVolumeBlock");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		// ClientSite and the block id identify the block being moved, and the new path is appended
		// after them.
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("ClientSite", String.valueOf (clientSite)));
		xmlData.append (nodeParser.WriteValueOf ("VolBlockId", String.valueOf (volBlockId)));
		xmlData.append (nodeParser.WriteValueOf ("NewVolBlockPath", newVolBlockPath));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISMoveVolumeBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISMoveVolumeBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will setup a volume replication block on the site.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  siteId  SiteId
	* @param  volBlockPath  VolBlockPath
	* @param  volumeName  VolumeName
	* @param  volBlockSize  VolBlockSize
	* @param  replicateType  ReplicateType
	* @param  newBlockId  NewBlockId
	* @param  siteAdd  SiteAdd
	* @param  portId  PortId
	* @param  homeSite  HomeSite
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISCreateVolBlock (
								String    cabinetName, 
								short     volumeIndex, 
								short     siteId, 
								JPDBString    volBlockPath, 
								JPDBString    volumeName, 
								JPDBShort      volBlockSize, 
								JPDBChar      replicateType, 
								JPDBInteger    newBlockId, 
								JPDBString    siteAdd, 
								JPDBShort      portId, 
								JPDBShort      homeSite, 
								JPDBInteger    status) throws JtsException {

	// Creates a volume block for a site. Only cabinet, volume and site are sent, and every JPDB
	// argument, path and name included, is an output filled from the reply.
	String				methodName = new String ("NGOISCreateVolBlock");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	String returnStr		= null;
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		// The volume index and site id are the only inputs besides the cabinet name.
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("SiteId", String.valueOf (siteId)));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 volumeName.copy (new JPDBString (parser.getValueOf ("VolumeName")));
 
			 volBlockSize.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("VolBlockSize"))));
 
			 // ReplicateType is optional: an empty value leaves the char holder as it was.
			 returnStr	= parser.getValueOf ("ReplicateType");
			 
			 if (returnStr != null && !returnStr.equals (""))
				 replicateType.copy (new JPDBChar (returnStr.charAt (0)));
 
			 // NewBlockId is an int and SiteAdd is the tag name for the address. Both are read for
			 // every copied code.
			 newBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("NewBlockId"))));
 
			 siteAdd.copy (new JPDBString (parser.getValueOf ("SiteAdd")));
 
			 portId.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("PortId"))));
 
			 homeSite.copy (new JPDBShort (Short.parseShort (parser.getValueOf ("HomeSite"))));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISCreateVolBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISCreateVolBlock", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		

	/**
	* This method will provide block information for a requested document.
	*
	* @param  cabinetName  CabinetName
	* @param  volumeIndex  VolumeIndex
	* @param  clientSite  ClientSite
	* @param  documentIndex  DocumentIndex
	* @param  userIndex  UserIndex
	* @param  docOnRemoteSite  DocOnRemoteSite
	* @param  volBlockId  VolBlockId
	* @param  volBlockPath  VolBlockPath
	* @param  documentOffset  DocumentOffset
	* @param  documentSize  DocumentSize
	* @param  siteName  SiteName
	* @param  status  Status
	*
		*		@exception JtsException
		*/

	
	public void NGOISGetDocForAccess (
								String    cabinetName, 
								short     volumeIndex, 
								short     clientSite, 
								int       documentIndex, 
								String    userIndex, 
								JPDBInteger    docOnRemoteSite, 
								JPDBInteger    volBlockId, 
								JPDBString    volBlockPath, 
								JPDBInteger    documentOffset, 
								JPDBInteger    documentSize, 
								JPDBString    siteName, 
								JPDBInteger    status) throws JtsException {

	// Looks up where a document is stored for a given user and client site: remote flag, block id,
	// block path, offset, size and site name.
	String				methodName = new String ("NGOISGetDocForAccess");
	XMLFileProcessor	nodeParser = new XMLFileProcessor ();
	StringBuffer		xmlData 	 = new StringBuffer ();
	xmlData.append (nodeParser.CreateInputFile (methodName));
	int errorCode 		 = 0;
	String errorMessage = new String ();
	
	try {
		 
		 /**
		  * Building the XMLData
		  */
		 		 
		xmlData.append (nodeParser.WriteValueOf ("CabinetName", cabinetName));
		xmlData.append (nodeParser.WriteValueOf ("VolumeIndex", String.valueOf (volumeIndex)));
		xmlData.append (nodeParser.WriteValueOf ("ClientSite", String.valueOf (clientSite)));
		xmlData.append (nodeParser.WriteValueOf ("DocumentIndex", String.valueOf (documentIndex)));
		// The user index is passed as text, unlike the numeric user ids some other calls send.
		xmlData.append (nodeParser.WriteValueOf ("UserIndex", userIndex));
		xmlData.append (nodeParser.CloseInputFile ());
		nodeParser.WriteFile (xmlData.toString ());
		
		String xmlOutput = jtsConnect.execute (xmlData.toString (), JTSEncoding);
		
		XMLParser parser = new XMLParser (xmlOutput);
		errorCode 	= parser.getErrorCode ();
		errorMessage  = parser.getErrorMessage ();
				
		if (errorCode == 0 || errorCode == -1 || Math.abs (errorCode) >= 50000) {
			
			 status.copy (new JPDBInteger (parser.getErrorCode (), errorMessage));
 
			 // DocOnRemoteSite is parsed as an int and handed back without being interpreted. All
			 // six outputs are read for every copied code.
			 docOnRemoteSite.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("DocOnRemoteSite"))));
 
			 volBlockId.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("VolBlockId"))));
 
			 volBlockPath.copy (new JPDBString (parser.getValueOf ("VolBlockPath")));
 
			 documentOffset.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("DocumentOffset"))));
 
			 documentSize.copy (new JPDBInteger (Integer.parseInt (parser.getValueOf ("DocumentSize"))));
 
			 siteName.copy (new JPDBString (parser.getValueOf ("SiteName")));
 
		}
	} catch (java.lang.Exception e) {
		
		CImageServer.JerrLog.debug ("Exception in NGOISGetDocForAccess", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
		
	} catch (java.lang.Error e) {
		
		CImageServer.JerrLog.debug ("Error in NGOISGetDocForAccess", e);
		errorCode 	= -1000;
		StringBuffer errorMsg = new StringBuffer ();
		errorMsg.append (e);
		errorMessage = errorMsg.toString ();
	} finally {
		if (Math.abs (errorCode) < 1100 && Math.abs (errorCode) > 0) {
	 
			throw new JtsException (errorCode, errorMessage);
		}
	}
	
	}		





    /**
    * Method to get the details of the document from Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    SiteId short, site id
    * @param    DocIndex int, document index
    * @param    UserIndex String, user index
    * @param    DocOnRemoteSite JPDBInteger, whether the document exists on
    *           remote site or not
    * @param    VolBlockId JPDBInteger, volume block id
    * @param    VolBlockPath JPDBString, path of the volume block
    * @param    DocOffset JPDBInteger, document offset
    * @param    DocSize JPDBInteger, document size
    * @param    SiteName JPDBString, Name of the site
    * @param    RemoteSiteId JPDBshort, remote site id
    * @param    RemoteSiteAddress JPDBString, remote site address
    * @param    RemotePortId JPDBShort, remote port id
    * @param    Version JPDBString, version
    * @param    DocHeader JPDBShort, document header
    * @param    VolBlockHeader JPDBShort, volume block header
    * @param    DiskId JPDBShort, disk id
    * @param    OldVolumeId JPDBShort, old volume id
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISGetDocument(
                String CabinetName,
                short  VolumeId,
                short  SiteId,
                int    DocIndex,
                String UserIndex,
                JPDBInteger  DocOnRemoteSite,
                JPDBInteger  VolBlockId,
                JPDBString   VolBlockPath,
                JPDBInteger  DocOffset,
                JPDBInteger  DocSize,
                JPDBString   SiteName,
                JPDBShort    RemoteSiteId,
                JPDBString   RemoteSiteAddress,
                JPDBShort    RemotePortId,
                JPDBString   Version,
                JPDBShort    DocHeader,
                JPDBShort    VolBlockHeader,
                JPDBShort    DiskId,
                JPDBShort    OldVolumeId,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Write to debug log if required */
        if ( CImageServer.DebugLog.isDebugEnabled() )
        {
            // The isDebugEnabled guard skips building this string when debug logging is off.
            CImageServer.DebugLog.debug("NGOISGetDocument = After entering NGOISGetDocument:\r\n\t<VolumeId>" + VolumeId + "</VolumeId> <SiteId>" + SiteId + "</SiteId> <DocIndex>" + DocIndex + "</DocIndex>");
        }

        /* Declare the variable required to store the XML String required  */
        String	MethodName = new String("NGOISGetDocument");

        /* Instantiate the XMLFileProcessor  */
        
        XMLFileProcessor	XFP_Object  = new XMLFileProcessor();
        // The request buffer starts with the opening part from CreateInputFile, and every value
        // below is appended after it.
        StringBuffer		sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int    	Error 			= 0;
        // The int local named Error, declared just above, does not conflict with the catch (Error
        // E) clause below, because Java looks up the catch type as a type name and not as a
        // variable.
        String 	ErrorStringXML 	= new String();

        try
        {
            /* Write to the buffer  */
            
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("ClientSite",  String.valueOf(SiteId)   ));
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));
            sbInputFile.append( XFP_Object.WriteValueOf("UserIndex", UserIndex ));

            /* Write the closing root element to the buffer  */
           
            sbInputFile.append( XFP_Object.CloseInputFile() );

            // The request is handed to WriteFile before it is sent. A failure there ends the call
            // as -1000 without contacting the server.
            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";
            // The empty string assigned on the line above is replaced here, so only the reply text
            // is ever parsed.
            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding);

            /* Instantiate the XMLParser  */
            
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if (
            		Error == 0 || 
            		Error == -1 || 
            		Math.abs(Error) >= 50000 
            	)
            {
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );

                // The detail holders are filled only on 0. For -1 and codes of 50000 or more, only
                // Status changes.
                if (Error == 0)
                {
                    DocOnRemoteSite.copy(
                    		new JPDBInteger(
                    				Integer.parseInt(
                    						XP_Object.getValueOf("DocOnRemoteSite") ) ) );
                    VolBlockId.copy(
                    		new JPDBInteger(
                    				Integer.parseInt(
                    						XP_Object.getValueOf("VolBlockId") ) ) );
                    VolBlockPath.copy(
                    		new JPDBString(
                    				XP_Object.getValueOf("VolBlockPath") ));
                    DocOffset.copy(
                    		new JPDBInteger(
                    				Integer.parseInt(
                    						XP_Object.getValueOf("DocumentOffset") ) ) );
                    DocSize.copy(
                    		new JPDBInteger(
                    				Integer.parseInt(
                    						XP_Object.getValueOf("DocumentSize") ) ) );
                    SiteName.copy(
                    		new JPDBString(
                    				XP_Object.getValueOf("SiteName") ));
                    // The remote site id and port are parsed as shorts, and a value outside
                    // -32768..32767 fails the call with -1000.
                    RemoteSiteId.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("RemoteSiteId") ) ) );
                    RemoteSiteAddress.copy(
                    		new JPDBString(
                    				XP_Object.getValueOf("RemoteSiteAddress") ) );
                    RemotePortId.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("RemotePortId") ) ) );
                    Version.copy(
                    		new JPDBString(
                    				XP_Object.getValueOf("Version") ));
                    // The holders are filled one after another. If any parse fails partway, the
                    // earlier holders keep their new values and the later ones, down to
                    // VolBlockHeader, keep their old ones.
                    OldVolumeId.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("OldVolumeId") ) ) );
                    DiskId.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("DiskId") ) ) );
                    DocHeader.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("DocHeader") ) ) );
                    VolBlockHeader.copy(
                    		new JPDBShort(
                    				Short.parseShort(
                    						XP_Object.getValueOf("VolBlockHeader") ) ) );
                }
            }

            // The exit log line runs only when nothing inside the try threw, including when the
            // code was -1, which is raised afterwards in finally.
            if ( CImageServer.DebugLog.isDebugEnabled() )
            {
                CImageServer.DebugLog.debug("NGOISGetDocument = Before returning from NGOISGetDocument:\r\n\t<VolumeId>" + VolumeId + "</VolumeId> <SiteId>" + SiteId + "</SiteId> <DocIndex>" + DocIndex + "</DocIndex>");
            }
        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISGetDocument",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISGetDocument",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
            	throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISGetDocument method */




    /**
    * Method to get the details of the document from Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    SiteId short, site id
    * @param    DocIndex int, document index
    * @param    UserIndex String, user index
    * @param    DocOnRemoteSite JPDBInteger, whether the document exists on
    *           remote site or not
    * @param    VolBlockId JPDBInteger, volume block id
    * @param    VolBlockPath JPDBString, path of the volume block
    * @param    DocOffset JPDBInteger, document offset
    * @param    DocSize JPDBInteger, document size
    * @param    SiteName JPDBString, Name of the site
    * @param    RemoteSiteId JPDBshort, remote site id
    * @param    RemoteSiteAddress JPDBString, remote site address
    * @param    RemotePortId JPDBShort, remote port id
    * @param    Version JPDBString, version
    * @param    DocHeader JPDBShort, document header
    * @param    VolBlockHeader JPDBShort, volume block header
    * @param    DiskId JPDBShort, disk id
    * @param    OldVolumeId JPDBShort, old volume id
    * @param    AppName JPDBString, application name
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISGetDocument(
                String CabinetName,
                short  VolumeId,
                short  SiteId,
                int    DocIndex,
                String UserIndex,
                JPDBInteger  DocOnRemoteSite,
                JPDBInteger  VolBlockId,
                JPDBString   VolBlockPath,
                JPDBInteger  DocOffset,
                JPDBInteger  DocSize,
                JPDBString   SiteName,
                JPDBShort    RemoteSiteId,
                JPDBString   RemoteSiteAddress,
                JPDBShort    RemotePortId,
                JPDBString   Version,
                JPDBShort    DocHeader,
                JPDBShort    VolBlockHeader,
                JPDBShort    DiskId,
                JPDBShort    OldVolumeId,
                JPDBString   AppName,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Write to debug log if required */
        if ( CImageServer.DebugLog.isDebugEnabled() )
        {
            // Same request as the overload above. This version adds an AppName output read from
            // the reply.
            CImageServer.DebugLog.debug("NGOISGetDocument = After entering NGOISGetDocument:\r\n\t<VolumeId>" + VolumeId + "</VolumeId> <SiteId>" + SiteId + "</SiteId> <DocIndex>" + DocIndex + "</DocIndex>");
        }

        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISGetDocument");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        // The buffer collects the opening part, the tagged values and the closing part in that
        // order.
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("ClientSite",  String.valueOf(SiteId)   ));
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));
            sbInputFile.append( XFP_Object.WriteValueOf("UserIndex", UserIndex ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            // The request text is built once and then sent, so what WriteFile received is the same
            // text the server receives.
            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding);

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );

                // The details, AppName included, are copied only on 0.
                if (Error == 0)
                {
                    DocOnRemoteSite.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocOnRemoteSite") ) ) );
                    VolBlockId.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("VolBlockId") ) ) );
                    VolBlockPath.copy(new JPDBString(XP_Object.getValueOf("VolBlockPath") ));
                    DocOffset.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentOffset") ) ) );
                    DocSize.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentSize") ) ) );
                    SiteName.copy(new JPDBString(XP_Object.getValueOf("SiteName") ));
                    RemoteSiteId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("RemoteSiteId") ) ) );
                    RemoteSiteAddress.copy(new JPDBString(XP_Object.getValueOf("RemoteSiteAddress") ) );
                    RemotePortId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("RemotePortId") ) ) );
                    Version.copy(new JPDBString(XP_Object.getValueOf("Version") ));
                    OldVolumeId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("OldVolumeId") ) ) );
                    DiskId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("DiskId") ) ) );
                    DocHeader.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("DocHeader") ) ) );
                    VolBlockHeader.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("VolBlockHeader") ) ) );
                    // AppName is copied last, so any earlier parse failure leaves it holding its
                    // previous value.
                    AppName.copy(new JPDBString(XP_Object.getValueOf("AppName")));
                }
            }

            if ( CImageServer.DebugLog.isDebugEnabled() )
            {
                // AppName.value is read directly. When the code is not 0, this logs whatever the
                // holder contained before the call.
                CImageServer.DebugLog.debug("NGOISGetDocument = Before returning from NGOISGetDocument:\r\n\t<VolumeId>" + VolumeId + "</VolumeId> <SiteId>" + SiteId + "</SiteId> <DocIndex>" + DocIndex + "</DocIndex> <AppName>"+AppName.value+"</AppName>");
            }
        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISGetDocument",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISGetDocument",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
            	throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISGetDocument method */




    /**
    * Method to get the details of the document from Image Server for
    * remote access
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocIndex int, document index
    * @param    UserIndex String, user index
    * @param    RemoteSiteId JPDBshort, remote site id
    * @param    RemoteSiteAddress JPDBString, remote site address
    * @param    RemotePortId JPDBShort, remote port id
    * @param    RemoteVolBlockId JPDBInteger, remote volume block id
    * @param    RemoteVolBlockPath JPDBString, path of the remote volume block
    * @param    DocOffset JPDBInteger, document offset
    * @param    DocSize JPDBInteger, document size
    * @param    RemoteSiteName JPDBString, Name of the remote site
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISGetDocForRemoteAccess(
                String CabinetName,
                short  VolumeId,
                int    DocIndex,
                String UserIndex,
                JPDBShort    RemoteSiteId,
                JPDBString   RemoteSiteAddress,
                JPDBShort    RemotePortId,
                JPDBInteger  RemoteVolBlockId,
                JPDBString   RemoteVolBlockPath,
                JPDBInteger  DocOffset,
                JPDBInteger  DocSize,
                JPDBString   RemoteSiteName,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISGetDocForRemoteAccess");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        // The remote-access variant sends no client site. Its outputs describe the remote site,
        // the remote block and the document's position within that block.
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            // Only cabinet, volume, document and user are sent. The remote site is chosen from
            // these on the server side.
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));
            sbInputFile.append( XFP_Object.WriteValueOf("UserIndex", UserIndex ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                // Unlike NGOISGetDocument, every remote detail is read for each copied code, so a
                // -1 or 50000-range reply must still carry all eight values or the call ends as
                // -1000.
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
                RemoteSiteId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("RemoteSiteId") ) ) );
                RemoteSiteAddress.copy(new JPDBString(XP_Object.getValueOf("RemoteSiteAddress") ) );
                RemoteSiteName.copy(new JPDBString(XP_Object.getValueOf("RemoteSiteName") ));
                RemotePortId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("RemotePortId") ) ) );
                RemoteVolBlockId.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("RemoteVolBlockId") ) ) );
                RemoteVolBlockPath.copy(new JPDBString(XP_Object.getValueOf("RemoteVolBlockPath") ));
                DocOffset.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentOffset") ) ) );
                DocSize.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentSize") ) ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISGetDocForRemoteAccess",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISGetDocForRemoteAccess",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISGetDocForRemoteAccess method */




    /**
    * Method to delete the document from Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocIndex int, document index
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISDeleteDoc(
                String CabinetName,
                short  VolumeId,
                int    DocIndex,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISDeleteDoc");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        // Deletes one document identified by volume and document index. The status is the only
        // output.
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";
            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                // Only the status is copied. There is no detail to parse, so a reply in the copy
                // range cannot fail at this point.
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISDeleteDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISDeleteDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISDeleteDoc method */




    /**
    * Method to delete the document from remote site on the Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocIndex int, document index
    * @param    ClientSite short, site id
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISDeleteDocFromRemoteSite(
                String CabinetName,
                short  VolumeId,
                int    DocIndex,
                short  ClientSite,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISDeleteDocFromRemoteSite");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        // Like NGOISDeleteDoc, but also sends the client site whose copy of the document is to be
        // deleted.
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));
            // ClientSite is appended after the document index.
            sbInputFile.append( XFP_Object.WriteValueOf("ClientSite", String.valueOf(ClientSite) ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISDeleteDocFromRemoteSite",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISDeleteDocFromRemoteSite",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISDeleteDocFromRemoteSite method */




    /**
    * Method to salvage the document from Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocIndex int, document index
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISSalvageDoc(
                String CabinetName,
                short  VolumeId,
                int    DocIndex,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISSalvageDoc");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        // Sends the same three values as NGOISDeleteDoc under the salvage request name. Only the
        // status comes back.
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            // The document index is an int and is sent without narrowing.
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentIndex",    String.valueOf(DocIndex) ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISSalvageDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISSalvageDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISSalvageDoc method */




    /**
    * Method to add the document to Image Server
    *
    * @param    CabinetName String, name of the cabinet
    * @param    VolumeId short, volume id
    * @param    DocSize int, document size
    * @param    UserIndex String, user index
    * @param    DocIndex JPDBInteger, document index
    * @param    VolBlockCreated JPDBInteger, whether the volume block created or not
    * @param    VolBlockIndex JPDBInteger, index of the volume block
    * @param    VolBlockPath JPDBString, path of the volume block
    * @param    DocumentOffset JPDBInteger, document offset
    * @param    VolumeName JPDBString, name of the volume
    * @param    VolBlockSize JPDBShort, Size of the volume block
    * @param    ReplicateType JPDBChar, replicate type
    * @param    SiteId JPDBShort, site id
    * @param    SiteAddress JPDBString, site address
    * @param    PortId JPDBShort, port id
    * @param    Status JPDBInteger, status of this API call
    *
    * @exception    JtsException
    */
    public void NGOISAddDoc(
                String CabinetName,
                short  VolumeId,
                int    DocSize,
                String UserIndex,
                JPDBInteger  DocIndex,
                JPDBInteger  VolBlockCreated,
                JPDBInteger  VolBlockIndex,
                JPDBString   VolBlockPath,
                JPDBInteger  DocumentOffset,
                JPDBString   VolumeName,
                JPDBShort    VolBlockSize,
                JPDBChar     ReplicateType,
                JPDBShort    SiteId,
                JPDBString   SiteAddress,
                JPDBShort    PortId,
                JPDBInteger  Status
                )
        throws JtsException
    {
        /* Declare the variable required to store the XML String required  */
        String MethodName = new String("NGOISAddDoc");

        /* Instantiate the XMLFileProcessor  */
        XMLFileProcessor XFP_Object  = new XMLFileProcessor();
        // Adds a document of the given size for a user and returns where it was placed, plus the
        // volume and site details.
        StringBuffer sbInputFile = new StringBuffer();

        /* Write the starting tag into the buffer  */
        sbInputFile.append( XFP_Object.CreateInputFile( MethodName ) );

        /* Declare all the variables which we
         * require to call the API
         */
        int Error = 0;
        String ErrorStringXML = new String();
        XMLFileProcessor xfpPrintFile = null;

        try
        {
            /* Write to the buffer  */
            sbInputFile.append( XFP_Object.WriteValueOf("CabinetName", CabinetName));
            sbInputFile.append( XFP_Object.WriteValueOf("VolumeIndex", String.valueOf(VolumeId) ) );
            // The size is sent as decimal text of the int, so sizes above 2147483647 cannot be
            // expressed.
            sbInputFile.append( XFP_Object.WriteValueOf("DocumentSize", String.valueOf(DocSize) ) );
            sbInputFile.append( XFP_Object.WriteValueOf("UserIndex", UserIndex ));

            /* Write the closing root element to the buffer  */
            sbInputFile.append( XFP_Object.CloseInputFile() );

            XFP_Object.WriteFile(sbInputFile.toString());

            String sbOutputFile = "";

            sbOutputFile = jtsConnect.execute( sbInputFile.toString(), JTSEncoding );

            /* Instantiate the XMLParser  */
            XMLParser XP_Object = new XMLParser(sbOutputFile);

            /* Read the error code and message of the reply  */
            Error = XP_Object.getErrorCode();
            ErrorStringXML = XP_Object.getErrorMessage();

            /* These codes are reported through Status  */
            if ( Error == 0 || Error == -1 ||
                 Math.abs(Error) >= 50000 )
            {
                // Every output is read for each copied code, so a -1 or 50000-range reply lacking,
                // for example, DocumentIndex fails parseInt and ends as -1000 after Status has
                // been set.
                Status.copy( new JPDBInteger( XP_Object.getErrorCode(), ErrorStringXML ) );
                DocIndex.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentIndex") ) ) );
                VolBlockCreated.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("VolBlockCreated") ) ) );
                VolBlockIndex.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("VolBlockIndex") ) ) );
                VolBlockPath.copy(new JPDBString(XP_Object.getValueOf("VolBlockPath") ));
                DocumentOffset.copy(new JPDBInteger( Integer.parseInt(XP_Object.getValueOf("DocumentOffset") ) ) );
                VolumeName.copy(new JPDBString(XP_Object.getValueOf("VolumeName") ));
                VolBlockSize.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("VolBlockSize") ) ) );
                // An empty or missing ReplicateType leaves the char holder unchanged instead of
                // failing on charAt(0).
                String replicateType = XP_Object.getValueOf("ReplicateType");
                if (replicateType != null && !replicateType.equals(""))
                    ReplicateType.copy(new JPDBChar( replicateType.charAt(0) ) );
                SiteId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("SiteId") ) ) );
                SiteAddress.copy(new JPDBString(XP_Object.getValueOf("SiteAddress") ));
                PortId.copy(new JPDBShort( Short.parseShort(XP_Object.getValueOf("PortId") ) ) );
            }

        }
        catch (Exception E)
        {
            CImageServer.JerrLog.debug("Exception in NGOISAddDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        catch (Error E)
        {
            CImageServer.JerrLog.debug("Error in NGOISAddDoc",E);
            Error = -1000;
            StringBuffer temp = new StringBuffer();
            temp.append(E);
            ErrorStringXML = temp.toString();
        }
        finally
        {
            /* Other small non-zero codes are raised as an exception */
            if (Math.abs(Error) < 1100 && Math.abs(Error) > 0)
            {
                throw new JtsException(Error, ErrorStringXML);
            }
        }

    } /* End of NGOISAddDoc method */


	
	
	// All functions for Document Level Operations.
	public void NGOISAddDocument(String CabinetName,
	                             short sVolumeIndex, int iDocSize,
							     String UserIndex,
							     JPDBInteger piDocumentIndex,
	                             JPDBInteger piVolBlockIndex,
	                             JPDBString pcVolBlockPath,
	                             JPDBInteger iDocumentOffset,
		                         JPDBString VolumeName,
                                 JPDBShort psVolBlockSize,
                                 JPDBChar pcReplicateType,
		                         JPDBShort psSiteId,
		                         JPDBString pszSiteAddress,
		                         JPDBShort psPortId,
		                         JPDBInteger piStatus ) throws JtsException
	{
		
		// The entry log is built with a StringBuffer only when debug logging is enabled.
		if (CImageServer.DebugLog.isDebugEnabled())
		{
			CImageServer.DebugLog.debug(
				new StringBuffer()
				.append("NGOISAddDocument = After entering NGOISAddDocument:\r\n\t<VolumeId>")
				.append(sVolumeIndex)
			    .append("</VolumeId> <DocSize>")
			    .append(iDocSize)
			    .append("</DocSize>")
			    .toString());
		}
		// Same request name as the later NGOISAddDocument overload, which also sends
		// TransactionRequired; this overload sends no such tag.
		String MethodName = new String("NGOISAddDocument"); 
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
        StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		int errCode = 0;
		String strErrMsg = new String();

		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName ));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex", String.valueOf(sVolumeIndex)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentSize", String.valueOf(iDocSize)));
			InputMsg.append(XFileProc.WriteValueOf("UserIndex", UserIndex));
	
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
				XMLParser XParserObj = new XMLParser(RawResult);
			
				// The code and message are read before any output, so the copy decision below
				// depends only on the reply's status.
				errCode = XParserObj.getErrorCode();
				strErrMsg = XParserObj.getErrorMessage();
			
				// Success, -1 and codes of 50000 and above report their status back to the caller
				if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
	    		{
		    		piStatus.copy(new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
	                
	                // For -1 and for codes of 50000 or more other than 60040, only piStatus
	                // changes, and every location holder keeps its old value.
	                if((errCode == 0) || (errCode == 60040 )) // 60040 still carries the document details
	                {
				        piDocumentIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentIndex") ) ) );
				        piVolBlockIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("VolBlockIndex") ) ) );
				        pcVolBlockPath.copy(new JPDBString( XParserObj.getValueOf("VolBlockPath") ) );
				        iDocumentOffset.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentOffset") ) ) );
				        
				        VolumeName.copy( new JPDBString( XParserObj.getValueOf("VolumeName"))  );
	                    psVolBlockSize.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("VolBlockSize")) ) );
	                    
	                    // As in the other add calls, an empty ReplicateType leaves pcReplicateType
	                    // alone.
	                    String strReplicateType = XParserObj.getValueOf("ReplicateType");
	                    if((strReplicateType != null) && (!strReplicateType.equals("")))
	                    {
	                        pcReplicateType.copy( new JPDBChar(strReplicateType.charAt(0)) );
	                    }
	                    
		    	        psSiteId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("SiteId") ) ) );
		    	        pszSiteAddress.copy( new JPDBString( XParserObj.getValueOf("SiteAddress") ) );
		    	        psPortId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("PortId") ) ) );
	                }
	    		}
			
		    // The exit log is skipped whenever a failure inside the try has set the code to -1000.
		    if (CImageServer.DebugLog.isDebugEnabled())
		    {
			    CImageServer.DebugLog.debug(
				    new StringBuffer()
				    .append("NGOISAddDocument = Before returning from NGOISAddDocument:\r\n\t<VolumeId>")
				    .append(sVolumeIndex)
				    .append("</VolumeId> <DocSize>")
				    .append(iDocSize)
				    .append("</DocSize>")
				    .toString());
		    }
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISAddDocument",e);
			errCode = -1000;
			
			
		    StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISAddDocument",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			// Non-zero codes below 1100 are raised as exceptions
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
	
	/**
	 * Same request as NGOISAddDocument plus the caller's block id. Unlike that method, every
	 * copied code fills the location holders, not only 0 and 60040.
	 */
	public void NGOISAddDocWithVolBlockCreation(String CabinetName,
	                                            short sVolumeIndex, 
	                                            int iDocSize, 
                                                String UserIndex,
                                                int piVolBlockId,
                                                JPDBInteger piDocumentIndex,
                                                JPDBInteger piVolBlockIndex,
                                                JPDBString pcVolBlockPath,
                                                JPDBInteger iDocumentOffset,
                                                JPDBString VolumeName,
                                                JPDBShort psVolBlockSize,
                                                JPDBChar pcReplicateType,
                                                JPDBShort psSiteId,
                                                JPDBString pszSiteAddress,
                                                JPDBShort psPortId,
                                                JPDBInteger piStatus) throws JtsException
	{
		
		if (CImageServer.DebugLog.isDebugEnabled())
		{
			CImageServer.DebugLog.debug(
				new StringBuffer()
				.append("NGOISAddDocWithVolBlockCreation = After entering NGOISAddDocWithVolBlockCreation:\r\n\t<VolumeId>")
				.append(sVolumeIndex)
			    .append("</VolumeId> <DocSize>")
			    .append(iDocSize)
			    .append("</DocSize> <VolBlockId>")
			    .append(piVolBlockId)
			    .append("</VolBlockId>")
			    .toString());
		}
		String MethodName = new String("NGOISAddDocWithVolBlockCreation"); 
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
        StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		int errCode = 0;
		String strErrMsg = new String();

		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName ));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex", String.valueOf(sVolumeIndex)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentSize", String.valueOf(iDocSize)));
			InputMsg.append(XFileProc.WriteValueOf("UserIndex", UserIndex));
			// The int block id goes out under VolBlockId, after the user index.
			InputMsg.append(XFileProc.WriteValueOf("VolBlockId",String.valueOf(piVolBlockId)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
				XMLParser XParserObj = new XMLParser(RawResult);
			
				errCode = XParserObj.getErrorCode();
				strErrMsg = XParserObj.getErrorMessage();
			
				if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
	    		{
		    		piStatus.copy(new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
	                
				        // Read for -1 and for every code of 50000 or more, so those replies must
				        // carry numeric DocumentIndex, VolBlockIndex, DocumentOffset,
				        // VolBlockSize, SiteId and PortId, or the call ends as -1000.
				        piDocumentIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentIndex") ) ) );
				        piVolBlockIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("VolBlockIndex") ) ) );
				        pcVolBlockPath.copy(new JPDBString( XParserObj.getValueOf("VolBlockPath") ) );
				        iDocumentOffset.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentOffset") ) ) );
				        
				        VolumeName.copy( new JPDBString( XParserObj.getValueOf("VolumeName"))  );
	                    psVolBlockSize.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("VolBlockSize")) ) );
	                    
	                    String strReplicateType = XParserObj.getValueOf("ReplicateType");
	                    if((strReplicateType != null) && (!strReplicateType.equals("")))
	                    {
	                        pcReplicateType.copy( new JPDBChar(strReplicateType.charAt(0)) );
	                    }
	                    
		    	        psSiteId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("SiteId") ) ) );
		    	        pszSiteAddress.copy( new JPDBString( XParserObj.getValueOf("SiteAddress") ) );
		    	        psPortId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("PortId") ) ) );			
	    		}
		    if (CImageServer.DebugLog.isDebugEnabled())
		    {
			    CImageServer.DebugLog.debug(
				    new StringBuffer()
				    .append("NGOISAddDocWithVolBlockCreation = Before returning from NGOISAddDocWithVolBlockCreation:\r\n\t<VolumeId>")
				    .append(sVolumeIndex)
				    .append("</VolumeId> <DocSize>")
				    .append(iDocSize)
				    .append("</DocSize> <VolBlockId>")
				    .append(piVolBlockId)
				    .append("</VolBlockId>")
				    .toString());
		    }
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISAddDocWithVolBlockCreation",e);
			errCode = -1000;
			
			
		    StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISAddDocWithVolBlockCreation",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}

		finally
		{
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		
		return;

	}


	/**
	 * Replicates one document to a replication site and returns the target block, offset, size,
	 * flag, the site's address and port, volume details and the user index. pszUserIndex is an
	 * output here.
	 */
	public void NGOISReplicateDoc(String CabinetName, short sVolumeIndex, int DocumentIndex, short sReplicationSite,
	                              JPDBInteger piVolBlockCreated, JPDBInteger piVolBlockIndex, JPDBString pcVolBlockPath,
	                              JPDBInteger iDocumentOffset, JPDBInteger iDocumentSize, JPDBChar pcDocumentFlag,
	                              JPDBString pszReplicateSiteAddress, JPDBShort psReplicatePortId, JPDBString VolumeName,
	                              JPDBShort psVolBlockSize, JPDBChar pcReplicateType, JPDBString pszUserIndex, JPDBInteger piStatus) throws JtsException
	{
		String MethodName = new String("NGOISReplicateDoc");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0;
		String strErrMsg = new String();

		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeIndex)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentIndex",String.valueOf(DocumentIndex)));
			// The replication site is sent as decimal text under ReplicationSite.
			InputMsg.append(XFileProc.WriteValueOf("ReplicationSite",String.valueOf(sReplicationSite)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
			
			if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		piStatus.copy(new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );

				// The created flag is read as text and then parsed as an int, and like the other
				// fields it is read for every copied code.
				String IsCreated = XParserObj.getValueOf("VolBlockCreated");
			
				piVolBlockCreated.copy(new JPDBInteger( Integer.parseInt( IsCreated ) ) );
				piVolBlockIndex.copy(new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("VolBlockIndex") ) ) );
				pcVolBlockPath.copy(new JPDBString( XParserObj.getValueOf("VolBlockPath") ) );
				iDocumentOffset.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentOffset") ) ) );
				iDocumentSize.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentSize") ) ) );
				String strDocumentFlag = XParserObj.getValueOf("DocumentFlag");
				// DocumentFlag is optional: an empty value leaves pcDocumentFlag unchanged,
				// otherwise only its first character is kept.
				if ( strDocumentFlag!=null && (!strDocumentFlag.equals("")))
					pcDocumentFlag.copy( new JPDBChar( strDocumentFlag.charAt(0) ) );
			
					// The replicate address and port use their own tag names, ReplicateSiteAddress
					// and ReplicatePortId, and not SiteAddress and PortId.
					pszReplicateSiteAddress.copy( new JPDBString( XParserObj.getValueOf("ReplicateSiteAddress") ) );
			
				psReplicatePortId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("ReplicatePortId") ) ) );
			
				VolumeName.copy( new JPDBString( XParserObj.getValueOf("VolumeName")) ) ;
				psVolBlockSize.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("VolBlockSize")) ) );
				String strReplicateType = XParserObj.getValueOf("ReplicateType");
				if ( strReplicateType!=null && (!strReplicateType.equals("")) )
					pcReplicateType.copy( new JPDBChar( strReplicateType.charAt(0) ) );
			
				pszUserIndex.copy( new JPDBString( XParserObj.getValueOf("UserIndex")) );
			
			}
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISReplicateDoc",e);
			errCode = -1000;
			
			
		    StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISReplicateDoc",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
	
	/**
	 * piVolBlockCreated and piVolBlockIndex are plain int inputs despite their prefixes. They are
	 * sent as VolBlockCreated and VolBlockId, and piStatus is the only output.
	 */
	public void NGOISRemoveDoc(String CabinetName,
	                           short sVolumeId, short sSiteId, int iDocumentIndex, int piVolBlockCreated,
							   int piVolBlockIndex, JPDBInteger piStatus) throws JtsException
	{
		String MethodName = new String("NGOISRemoveDoc");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0; 
		String strErrMsg = new String();
		
		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			InputMsg.append(XFileProc.WriteValueOf("ClientSite",String.valueOf(sSiteId)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentIndex",String.valueOf(iDocumentIndex)));
			// The created flag and the block index are sent as decimal text. The index goes out
			// under VolBlockId.
			InputMsg.append(XFileProc.WriteValueOf("VolBlockCreated",String.valueOf(piVolBlockCreated)));
			InputMsg.append(XFileProc.WriteValueOf("VolBlockId",String.valueOf(piVolBlockIndex)));
	
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
			
    		if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		piStatus.copy(new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
    		}
				
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISRemoveDoc",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISRemoveDoc",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
	
	/**
	 * Asks for one document's size. The finally block here throws on every non-zero code.
	 */
	public void NGOISGetDocSize(String CabinetName, 
	                            short sVolumeIndex,
								int DocumentIndex,
								JPDBInteger piDocumentSize,
								JPDBInteger piStatus) throws JtsException
	{
		String MethodName = new String("NGOISGetDocSize");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0; 
		String strErrMsg = new String();
			
		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeIndex)));
			InputMsg.append(XFileProc.WriteValueOf("DocumentIndex",String.valueOf(DocumentIndex)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
			
    		if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		piStatus.copy( new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );	    	      
	    		// The size is parsed for every copied code. For a code of 50000 or more, both
	    		// piStatus and piDocumentSize are filled, and then the call throws regardless.
	    		piDocumentSize.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("DocumentSize") ) ) );
    		}
	    	      
			
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetDocSize",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetDocSize",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			// Any non-zero code throws, including 60000-range codes that were already copied, and
			// codes such as 5000 that most methods let pass.
			if (errCode != 0)
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
	
	/**
	 * Reads a volume's attributes: preferred site and its name, volume name, block size,
	 * replication type and default path.
	 */
	public void NGOISGetVolumeAttributes(String CabinetName,
			                             short sVolumeId,
					                     JPDBShort psPreferredSiteId,
					                     JPDBString pszSiteName,
					                     JPDBString pszVolumeName,
					                     JPDBShort psVolBlockSize,
					                     JPDBChar pcReplicationType,
					                     JPDBString pszDefaultVolumePath,
					                     JPDBInteger piStatus) throws JtsException
	{
		String MethodName = new String("NGOISGetVolumeAttributes");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0; 
		String strErrMsg = new String();

		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
    		if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		piStatus.copy( new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
	
		    	// PreferredSiteId and VolBlockSize are parsed as shorts for every copied code. The
		    	// text fields are copied as they come.
		    	psPreferredSiteId.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("PreferredSiteId") ) ) );
		    	pszSiteName.copy( new JPDBString( XParserObj.getValueOf("SiteName") ) );
			
			    pszVolumeName.copy( new JPDBString ( XParserObj.getValueOf("VolumeName") ) );
		    	psVolBlockSize.copy( new JPDBShort( Short.parseShort( XParserObj.getValueOf("VolBlockSize") ) ) );
		    	// ReplicationType is optional. Only the first character of a longer value is kept.
		    	String strReplicationType = XParserObj.getValueOf("ReplicationType");
		    	if (strReplicationType!=null && (!strReplicationType.equals("")))
		    		pcReplicationType.copy( new JPDBChar( strReplicationType.charAt(0) ) );

		    	pszDefaultVolumePath.copy( new JPDBString( XParserObj.getValueOf("DefaultVolumePath") ) );
			
	    	}
			
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolumeAttributes",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolumeAttributes",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}

		return;
	}


	/**
	 * Lists the sites holding a volume. psNoOfSites is set for every copied code, and the site
	 * list only on 0.
	 */
	public void NGOISGetSitesForVolume( String CabinetName,
	                                    short sVolumeId, 
	                                    JPDBInteger psNoOfSites, 
	                                    JPDBInteger piStatus, 
	                                    Vector pSgISSites) throws JtsException
	{
		String MethodName = new String("NGOISGetSitesForVolume");
	    XMLFileProcessor XFileProc = new XMLFileProcessor();
		
		StringBuffer InputMsg = new StringBuffer();
		InputMsg.append(XFileProc.CreateInputFile(MethodName));
		
		int errCode = 0; 
		String strErrMsg = new String();
			
		try
		{
			InputMsg.append(XFileProc.WriteValueOf("CabinetName",CabinetName));
			
			InputMsg.append(XFileProc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			
			InputMsg.append(XFileProc.CloseInputFile());
		
			XFileProc.WriteFile(InputMsg.toString());
		
			String RawResult = jtsConnect.execute(InputMsg.toString(),JTSEncoding);
		
			XMLParser XParserObj = new XMLParser(RawResult);
			
			errCode = XParserObj.getErrorCode();
			strErrMsg = XParserObj.getErrorMessage();
			
			
    		if((errCode == 0) || (errCode == -1) || (Math.abs(errCode) >= 50000))
    		{
	    		piStatus.copy( new JPDBInteger( XParserObj.getErrorCode(), strErrMsg ) );
	
		    	// The count is copied before the list is read, so a later failure leaves
		    	// psNoOfSites updated while pSgISSites keeps its old entries.
		    	psNoOfSites.copy( new JPDBInteger( Integer.parseInt( XParserObj.getValueOf("NoOfSites") ) ) );
		    	
		    	if(errCode == 0)
		    	{		    
		        	// The count is narrowed to short for the parser, so it passes unchanged only
		        	// up to 32767. A count of 70000 would arrive as 4464.
		        	Enumeration Enum = XParserObj.getISSiteList( (short)psNoOfSites.value ).elements();
		    
			    	// The caller's Vector is emptied only after the parser has produced the list,
			    	// then refilled with JPDBISSite entries in the parser's order.
			    	pSgISSites.removeAllElements();
		    	
		    		while(Enum.hasMoreElements())
		    			pSgISSites.addElement( (JPDBISSite)Enum.nextElement() );
		    	}
			}
				
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetSitesForVolume",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetSitesForVolume",e);
			errCode = -1000;
			StringBuffer errmsg = new StringBuffer();
		    errmsg.append(e);
            strErrMsg = errmsg.toString();
		}
		finally
		{
			if ((Math.abs(errCode) < 1100) && (Math.abs(errCode) > 0))
		    {
				throw new JtsException(errCode, strErrMsg);
		    }
		}
		return;
	}
	
	/**
	 * Lists every site of the cabinet. The count and the address list are filled only on 0, while
	 * errorInfo is set for every copied code.
	 */
	public void NGOISGetSitesList(String CabinetName,JPDBInteger NoOfSites,JPDBInteger errorInfo, Vector isaddressList)
		throws JtsException
	{
		String request="NGOISGetSitesList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
			inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
			// For -1 and codes of 50000 or more, NoOfSites and isaddressList keep their previous
			// contents.
			if(nErrorCode == 0)
				{
					NoOfSites.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfSites"))));	
					// NoOfSites.value is narrowed to short before the one-argument list call, so
					// counts above 32767 do not pass through unchanged.
					Enumeration eIS=(parser.getISAddressList((short)NoOfSites.value)).elements();
					isaddressList.removeAllElements();
					while (eIS.hasMoreElements())
					{
						isaddressList.addElement((JPDBISAddress)eIS.nextElement());
					}
				}
			}
		}
		catch(java.lang.Exception e)
           	{
		CImageServer.JerrLog.debug("Exception in NGOISGetSitesList",e);
		  nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
                 
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetSitesList",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();		
           	}
	        finally
	        {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	        }
	}

	/**
	 * Sends the same request as the four-argument overload. The difference lies in how the reply
	 * is read: the list comes from the three-argument getISAddressList.
	 */
	public void NGOISGetSitesList(String CabinetName,JPDBInteger NoOfSites,JPDBInteger errorInfo, Vector isaddressList,int SortId)
		throws JtsException
	{
		String request="NGOISGetSitesList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
			
			inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
			if(nErrorCode == 0)
				{
					NoOfSites.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfSites"))));	
					// Passes the count, narrowed to short, together with -1 and -1 to the parser.
					Enumeration eIS=(parser.getISAddressList((short)NoOfSites.value,-1,-1)).elements();
					isaddressList.removeAllElements();
					while (eIS.hasMoreElements())
					{
						isaddressList.addElement((JPDBISAddress)eIS.nextElement());
					}
				}
			}
		}
		catch(java.lang.Exception e)
           	{
		CImageServer.JerrLog.debug("Exception in NGOISGetSitesList",e);
		nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetSitesList",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();
		
           	}
	        finally
	        {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	        }
	}

	/**
	 * Lists all volumes of a cabinet. The volume count is taken by counting elements in the reply
	 * and not from a count tag.
	 */
	public void NGOISGetVolumesList(String CabinetName,JPDBInteger NoOfVolumes,JPDBInteger errorInfo,Vector vValList)
		throws JtsException
	{
		String request="NGOISGetVolumesList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
			inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
				// NoOfVolumes is copied for every copied code, including -1 and codes of 50000 or
				// more. The list is read only on 0.
				NoOfVolumes.copy(new JPDBInteger(parser.getNoOfFields("Volume")));
				if(nErrorCode == 0)
				{
				// The count is narrowed to short for getVolumeList, so values above 32767 do not
				// pass through unchanged.
				Enumeration eISVolume=(parser.getVolumeList((short)NoOfVolumes.value)).elements();
					vValList.removeAllElements();
					while (eISVolume.hasMoreElements())
					{
						vValList.addElement((JPDBISVolume)eISVolume.nextElement());
					}
				}
			}
		}
		catch(java.lang.Exception e)
           	{
		CImageServer.JerrLog.debug("Exception in NGOISGetVolumesList",e);
		nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolumesList",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();	
           	}
	        finally
	        {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	        }	
	}

	/**
	 * Looks up a volume id by its name. The reply carries the id under the VolumeIndex tag.
	 */
	public void NGOISGetVolumeId(String CabinetName,String VolumeName,JPDBShort VolumeId,JPDBInteger errorInfo)
		throws JtsException
	{
		String request="NGOISGetVolumeId";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
			inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.WriteValueOf("VolumeName",VolumeName));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
				// Read for every copied code. A missing or non-numeric VolumeIndex ends the call
				// as -1000 after errorInfo has already been set.
				VolumeId.copy(new JPDBShort(Short.parseShort(parser.getValueOf("VolumeIndex"))));
			}
		}
		catch(java.lang.Exception e)
           	{
		  CImageServer.JerrLog.debug("Exception in NGOISGetVolumeId",e);
		   nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolumeId",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();		
           	}
	       finally
	       {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	       }	
	}

	/**
	 * Reports a volume's preferred site, the number of documents on it, and one entry per
	 * replication site.
	 */
	public void NGOISGetVolumeReplicationStatus (String CabinetName,short sVolumeId,JPDBShort sPreferredSite,JPDBInteger lReplicatingDocs,JPDBInteger NoOfReplicateSites,JPDBInteger errorInfo,Vector isreplicateList)
		throws JtsException
	{
		String request="NGOISGetVolumeReplicationStatus";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
      		inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
				// The three scalar values are read for every copied code. NoOfReplicationSite is
				// the tag that sets the length of the list read below.
				sPreferredSite.copy(new JPDBShort(Short.parseShort(parser.getValueOf("VolPrefSite"))));
				lReplicatingDocs.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfDocsOnPrefSite"))));
				NoOfReplicateSites.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfReplicationSite"))));
				if(nErrorCode == 0 )
				{
                	// The list is read only on 0, with the site count narrowed to short.
                	Enumeration eRepStatus=(parser.getISReplicateList((short)(NoOfReplicateSites.value))).elements();
					isreplicateList.removeAllElements();
					while (eRepStatus.hasMoreElements())
					{
						isreplicateList.addElement((JPDBISReplicate)eRepStatus.nextElement());
					}
				}
			}
		}
		catch(java.lang.Exception e)
           	{
		
		CImageServer.JerrLog.debug("Exception in NGOISGetVolumeReplicationStatus",e);
		  nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
			
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolumeReplicationStatus",e);
		    nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();	
			
           	}
	   finally
	   {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	   }
	}

	/**
	 * Returns one document total for a volume on a site.
	 */
	public void NGOISGetDataReport (String CabinetName,short sVolumeId,short sSite,JPDBInteger nTotal_DocSum,JPDBInteger errorInfo)
		throws JtsException
	{
		String request="NGOISGetDataReport";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       		inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					// DocSum is parsed as an int for every copied code, so the total has to fit in
					// 32 bits.
					nTotal_DocSum.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("DocSum"))));
			}
		}
		catch(java.lang.Exception e)
           	{
		CImageServer.JerrLog.debug("Exception in NGOISGetDataReport",e);
		nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetDataReport",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();		
           	}
		finally
		{
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
		}
	}
		
	/**
	 * Same total as NGOISGetDataReport, limited to a time window. startTime and endTime are sent
	 * unparsed under StartDate and EndDate.
	 */
	public void NGOISGetPeriodicDataReport (String CabinetName,short sVolumeId,short sSite,String startTime,String endTime,JPDBInteger nTotal_DocSum,JPDBInteger errorInfo)
		throws JtsException
	{
		String request="NGOISGetPeriodicDataReport";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       		inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
			inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
			inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
			inputXML.append(xmlproc.WriteValueOf("StartDate",startTime));
			inputXML.append(xmlproc.WriteValueOf("EndDate",endTime));
			inputXML.append(xmlproc.CloseInputFile());
			xmlproc.WriteFile(inputXML.toString());
			String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
			XMLParser parser=new XMLParser(szOutPut);
			nErrorCode=parser.getErrorCode();
			lpsErrorMsg=parser.getErrorMessage();
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					// The same DocSum tag as the unbounded report, parsed the same way.
					nTotal_DocSum.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("DocSum"))));
			}
		}
		catch(java.lang.Exception e)
           	{
		CImageServer.JerrLog.debug("Exception in NGOISGetPeriodicDataReport",e);
		nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetPeriodicDataReport",e);
		nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();		
           	}
		finally
		{
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
		}
	}
	
	/**
	 * Lists the volume blocks of a volume on a site as JPDBFragment entries.
	 */
	public void NGOISGetVolBlocksList (String CabinetName,short sVolumeId,short sSite,JPDBInteger NoOfBlocksFound,JPDBInteger errorInfo,Vector isFragmentList)
		throws JtsException
	{
		String request="NGOISGetVolBlocksList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       	inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
		inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
		inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
		inputXML.append(xmlproc.CloseInputFile());
		xmlproc.WriteFile(inputXML.toString());
		
		String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
		XMLParser parser=new XMLParser(szOutPut);
		nErrorCode=parser.getErrorCode();
		lpsErrorMsg=parser.getErrorMessage();
		if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
		{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					if(nErrorCode == 0 )
					{
        					// NoOfBlocks is read only on 0 here, so for other copied codes the
        					// count holder keeps its old value.
        					NoOfBlocksFound.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));
        					// getFragmentList receives the int count directly, without the short
        					// narrowing used by the site and volume lists.
        					Enumeration eFrag=(parser.getFragmentList(NoOfBlocksFound.value)).elements();
        					isFragmentList.removeAllElements();
        					while (eFrag.hasMoreElements())
        					{
        						isFragmentList.addElement((JPDBFragment)eFrag.nextElement());
        					}
					}
			}
		}
		catch(java.lang.Exception e)
           	{
		  CImageServer.JerrLog.debug("Exception in NGOISGetVolBlocksList",e);
		   nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolBlocksList",e);
		   nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();			
           	}
		finally
		{
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
		}
	}

	/**
	 * Adds a sort id to the basic block listing. The reply is handled the same way as in the
	 * overload above.
	 */
	public void NGOISGetVolBlocksList(String CabinetName,short sVolumeId,short sSite,JPDBInteger NoOfBlocksFound,JPDBInteger errorInfo,Vector isFragmentList,int SortId)
		throws JtsException
	{
		String request="NGOISGetVolBlocksList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       	inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
		inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
		inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
		// The tag is the lowercase sortorder, unlike the SortOrder tag sent by the sorted
		// compaction listing.
		inputXML.append(xmlproc.WriteValueOf("sortorder",String.valueOf(SortId)));
		inputXML.append(xmlproc.CloseInputFile());
		xmlproc.WriteFile(inputXML.toString());
		
		String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
		XMLParser parser=new XMLParser(szOutPut);
		nErrorCode=parser.getErrorCode();
		lpsErrorMsg=parser.getErrorMessage();
		if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
		{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					if(nErrorCode == 0 )
					{
        					NoOfBlocksFound.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));
        					Enumeration eFrag=(parser.getFragmentList(NoOfBlocksFound.value)).elements();
        					isFragmentList.removeAllElements();
        					while (eFrag.hasMoreElements())
        					{
        						isFragmentList.addElement((JPDBFragment)eFrag.nextElement());
        					}
					}
			}
		}
		catch(java.lang.Exception e)
           	{
		  CImageServer.JerrLog.debug("Exception in NGOISGetVolBlocksList",e);
		   nErrorCode=-1000;
		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolBlocksList",e);
		   nErrorCode=-1000;
		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();			
           	}
		finally
		{
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
		}
	}
	/**
	 * Paged and date-bounded block listing: StartIndex and NoOfRecordsToFetch select a window of
	 * records, and three counts come back with the list.
	 */
	public void NGOISGetVolBlocksList (String CabinetName,short sVolumeId,short sSite,String FromDate,String ToDate,int StartIndex,int NoOfRecords,JPDBInteger NoOfBlocksFound,JPDBInteger errorInfo,JPDBInteger NoOfRecordsFetched,JPDBInteger TotalNoOfOrphanDocumentsFound,Vector isFragmentList,int SortId)
		throws JtsException
	{
		String request="NGOISGetVolBlocksList";
		XMLFileProcessor xmlproc=new XMLFileProcessor();
		StringBuffer inputXML=new StringBuffer();
		inputXML.append(xmlproc.CreateInputFile(request));
		int nErrorCode=0;
		String lpsErrorMsg=new String();
		try
		{
       	inputXML.append(xmlproc.WriteValueOf("CabinetName",CabinetName));
		inputXML.append(xmlproc.WriteValueOf("VolumeIndex",String.valueOf(sVolumeId)));
		inputXML.append(xmlproc.WriteValueOf("ClientSite",String.valueOf(sSite)));
		inputXML.append(xmlproc.WriteValueOf("StartDate",FromDate));
		inputXML.append(xmlproc.WriteValueOf("EndDate",ToDate));
		// The paging values are sent as decimal text, and the sort id follows under the lowercase
		// sortorder tag.
		inputXML.append(xmlproc.WriteValueOf("StartIndex",String.valueOf(StartIndex)));
		inputXML.append(xmlproc.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecords)));
		inputXML.append(xmlproc.WriteValueOf("sortorder",String.valueOf(SortId)));
		inputXML.append(xmlproc.CloseInputFile());
		xmlproc.WriteFile(inputXML.toString());
		String szOutPut=jtsConnect.execute(inputXML.toString(),JTSEncoding);
		XMLParser parser=new XMLParser(szOutPut);
		nErrorCode=parser.getErrorCode();
		lpsErrorMsg=parser.getErrorMessage();
		if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
		{
					errorInfo.copy(new JPDBInteger(parser.getErrorCode(),lpsErrorMsg));
					if(nErrorCode == 0 )
					{
        					NoOfBlocksFound.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));
        					// NoOfRecordsFetched gives the size of this page. TotalNoOfRecords,
        					// the total across pages, is copied into
        					// TotalNoOfOrphanDocumentsFound.
        					NoOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfRecordsFetched"))));
        					TotalNoOfOrphanDocumentsFound.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("TotalNoOfRecords"))));					
						// The list length comes from NoOfBlocks and not from NoOfRecordsFetched.
						Enumeration eFrag=(parser.getFragmentList(NoOfBlocksFound.value)).elements();
        					isFragmentList.removeAllElements();
        					while (eFrag.hasMoreElements())
        					{
        						isFragmentList.addElement((JPDBFragment)eFrag.nextElement());
        					}
					}
			}
		}
		catch(java.lang.Exception e)
           	{
		  CImageServer.JerrLog.debug("Exception in NGOISGetVolBlocksList",e);
			nErrorCode=-1000;
     		   StringBuffer ex = new StringBuffer();
                   ex.append(e);
                   lpsErrorMsg=ex.toString();
           	}
           	catch(java.lang.Error e)
           	{
		CImageServer.JerrLog.debug("Error in NGOISGetVolBlocksList",e);
			nErrorCode=-1000;
     		   StringBuffer er = new StringBuffer();
                   er.append(e);
                   lpsErrorMsg=er.toString();
           	}
	    finally
	    {
		if((Math.abs (nErrorCode) < 1100) && (Math.abs(nErrorCode) > 0))
		throw new JtsException(nErrorCode,lpsErrorMsg);	    	   
	    }	    
	}



    /**
     * Gathers what is needed to delete a volume replica: the number of blocks, the remote site's
     * address and port, and the id/path list of those blocks.
     */
    public void NGOISGetDeleteVolumeReplicaInfo(String pCabinetName, short pVolumeIndex, short pReplicationSite, JPDBInteger pNoOfBlocks, JPDBString pRemoteSiteAddress, JPDBShort pPortId, JPDBInteger pErrorStatus, Vector pISIdPathList) throws JtsException {
        String methodName = new String("NGOISGetDeleteVolumeReplicaInfo");
        XMLFileProcessor inputXml = new XMLFileProcessor();
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append(inputXml.CreateInputFile(methodName));

        int errCode = 0;
        String errMsg = new String();
        try {
            xmlBuffer.append(inputXml.WriteValueOf("CabinetName", pCabinetName));
            xmlBuffer.append(inputXml.WriteValueOf("VolumeIndex", String.valueOf(pVolumeIndex)));
            xmlBuffer.append(inputXml.WriteValueOf("ReplicationSite", String.valueOf(pReplicationSite)));
            xmlBuffer.append(inputXml.CloseInputFile());
            inputXml.WriteFile(xmlBuffer.toString());

            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));

            XMLParser parser = new XMLParser(res);

            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();

            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {
                pErrorStatus.copy(new JPDBInteger((int) (parser.getErrorCode()), errMsg));
                // The count, address and port are read for every copied code. Only the id/path
                // list waits for code 0.
                pNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));
                pRemoteSiteAddress.copy(new JPDBString(parser.getValueOf("RemoteSiteAddress")));
                pPortId.copy(new JPDBShort(Short.parseShort(parser.getValueOf("PortId"))));
                if (errCode == 0) {
                    // The block count is narrowed to short before the list call.
                    Vector tempVec = parser.getISIdPathList((short) pNoOfBlocks.value);
                    Enumeration enumr = tempVec.elements();

                    pISIdPathList.removeAllElements();

                    while (enumr.hasMoreElements()) {
                        pISIdPathList.addElement((JPDBISIdPath) (enumr.nextElement()));
                    }
                    // Returning here still runs the finally block. With code 0 it does not throw,
                    // so the method ends normally.
                    return;
                }
            }
        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISGetDeleteVolumeReplicaInfo", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } catch (Error jtsErr) {
            CImageServer.JerrLog.debug("Error in NGOISGetDeleteVolumeReplicaInfo", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } finally {
            // Codes with magnitude between 1 and 1099 are raised as exceptions
            if ((java.lang.Math.abs(errCode) < 1100) && (java.lang.Math.abs(errCode) > 0)) {
                throw new JtsException(errCode, errMsg);
            }
        }
    }

    /**
     * Gathers what is needed to delete a volume: home site, its address and port, the block count
     * and the id/path list.
     */
    public void NGOISGetDeleteVolumeInfo(String pCabinetName, short pVolumeIndex, JPDBShort pHomeSite, JPDBString pSiteAddress, JPDBShort pPortId, JPDBInteger pNoOfBlocks, JPDBInteger pErrorStatus, Vector pISIdPathList) throws JtsException {
        String methodName = new String("NGOISGetDeleteVolumeInfo");
        XMLFileProcessor inputXml = new XMLFileProcessor();
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append(inputXml.CreateInputFile(methodName));

        int errCode = 0;
        String errMsg = new String();
        try {
            xmlBuffer.append(inputXml.WriteValueOf("CabinetName", pCabinetName));
            xmlBuffer.append(inputXml.WriteValueOf("VolumeIndex", String.valueOf(pVolumeIndex)));
            xmlBuffer.append(inputXml.CloseInputFile());
            inputXml.WriteFile(xmlBuffer.toString());

            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));
            XMLParser parser = new XMLParser(res);

            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();
            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {
                pErrorStatus.copy(new JPDBInteger((int) (parser.getErrorCode()), errMsg));

                // Unlike the replica variant, every output here, the count included, is read only
                // on 0.
                if (errCode == 0) {
                    pHomeSite.copy(new JPDBShort(Short.parseShort(parser.getValueOf("HomeSite"))));
                    pSiteAddress.copy(new JPDBString(parser.getValueOf("SiteAddress")));
                    pPortId.copy(new JPDBShort(Short.parseShort(parser.getValueOf("PortId"))));
                    pNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));

                    Vector tempVec = parser.getISIdPathList((short) pNoOfBlocks.value);
                    Enumeration enumr = tempVec.elements();

                    pISIdPathList.removeAllElements();

                    while (enumr.hasMoreElements()) {
                        pISIdPathList.addElement((JPDBISIdPath) (enumr.nextElement()));
                    }
                    return;
                }
            }
        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISGetDeleteVolumeInfo", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } catch (Error jtsErr) {
            CImageServer.JerrLog.debug("Error in NGOISGetDeleteVolumeInfo", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } finally {
            if ((java.lang.Math.abs(errCode) < 1100) && (java.lang.Math.abs(errCode) > 0)) {
                throw new JtsException(errCode, errMsg);
            }
        }
    }

    /**
     * Recovers a volume block from values the caller already holds. Every volume and block
     * attribute is sent, and only the status comes back.
     */
    public void NGOISRecoverVolBlock(String pCabinetName, short pVolumeIndex, String pVolumeName, short pPreferredSiteId, String pVolumePath, char pReplicateType,
                                     short pSiteId, short pVolBlockSize, String pVolBlockPath, int pVolBlockIndex, int pCurrentOffset, JPDBInteger result) throws JtsException {

        String methodName = new String("NGOISRecoverVolBlock");
        XMLFileProcessor inputXml = new XMLFileProcessor();
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append(inputXml.CreateInputFile(methodName));

        int errCode = 0;
        String errMsg = new String();
        try {
            xmlBuffer.append(inputXml.WriteValueOf("CabinetName", pCabinetName));
            xmlBuffer.append(inputXml.WriteValueOf("VolumeIndex", String.valueOf(pVolumeIndex)));
            xmlBuffer.append(inputXml.WriteValueOf("VolumeName", pVolumeName));
            xmlBuffer.append(inputXml.WriteValueOf("PreferredSiteId", String.valueOf(pPreferredSiteId)));
            xmlBuffer.append(inputXml.WriteValueOf("VolumePath", pVolumePath));
            // The replicate type char is sent as a one-character string, and the int offset and
            // index as decimal text.
            xmlBuffer.append(inputXml.WriteValueOf("ReplicateType", String.valueOf(pReplicateType)));
            xmlBuffer.append(inputXml.WriteValueOf("SiteId", String.valueOf(pSiteId)));
            xmlBuffer.append(inputXml.WriteValueOf("VolBlockSize", String.valueOf(pVolBlockSize)));
            xmlBuffer.append(inputXml.WriteValueOf("VolBlockPath", pVolBlockPath));
            xmlBuffer.append(inputXml.WriteValueOf("VolBlockIndex", String.valueOf(pVolBlockIndex)));
            xmlBuffer.append(inputXml.WriteValueOf("CurrentOffset", String.valueOf(pCurrentOffset)));
            xmlBuffer.append(inputXml.CloseInputFile());
            inputXml.WriteFile(xmlBuffer.toString());
            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));
            XMLParser parser = new XMLParser(res);

            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();
            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {
                result.copy(new JPDBInteger((int) parser.getErrorCode(), errMsg));
            }

        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISRecoverVolBlock", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } catch (Error jtsErr) {
            CImageServer.JerrLog.debug("Error in NGOISRecoverVolBlock", jtsErr);
            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } finally {
            if ((java.lang.Math.abs(errCode) < 1100) && (java.lang.Math.abs(errCode) > 0)) {
                throw new JtsException(errCode, errMsg);
            }
        }
    }

    /**
     * Recovers one document into a known block. The two document strings are passed through as
     * given.
     */
    public void NGOISRecoverDoc(String pCabinetName, short pVolumeIndex, short pPreferredSiteId, short pSiteId, int pVolBlockId, String pDocumentString1, String pDocumentString2, JPDBInteger result) throws JtsException {

        String methodName = new String("NGOISRecoverDoc");
        XMLFileProcessor inputXml = new XMLFileProcessor();
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append(inputXml.CreateInputFile(methodName));

        int errCode = 0;
        String errMsg = new String();
        try {
            xmlBuffer.append(inputXml.WriteValueOf("CabinetName", pCabinetName));
            xmlBuffer.append(inputXml.WriteValueOf("VolumeIndex", String.valueOf(pVolumeIndex)));
            xmlBuffer.append(inputXml.WriteValueOf("PreferredSiteId", String.valueOf(pPreferredSiteId)));
            xmlBuffer.append(inputXml.WriteValueOf("SiteId", String.valueOf(pSiteId)));
            xmlBuffer.append(inputXml.WriteValueOf("VolBlockId", String.valueOf(pVolBlockId)));
            // DocumentString1 and DocumentString2 are appended in that order.
            xmlBuffer.append(inputXml.WriteValueOf("DocumentString1", pDocumentString1));
            xmlBuffer.append(inputXml.WriteValueOf("DocumentString2", pDocumentString2));
            xmlBuffer.append(inputXml.CloseInputFile());
            inputXml.WriteFile(xmlBuffer.toString());

            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));
            XMLParser parser = new XMLParser(res);
            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();
            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {
                result.copy(new JPDBInteger((int) parser.getErrorCode(), errMsg));
            }

        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISRecoverDoc", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } catch (Error jtsErr) {
            CImageServer.JerrLog.debug("Error in NGOISRecoverDoc", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } finally {
            if ((java.lang.Math.abs(errCode) < 1100) && (java.lang.Math.abs(errCode) > 0)) {
                throw new JtsException(errCode, errMsg);
            }
        }
    }

    /**
     * Re-registers a site under a known id with its address, port and name. Only the status comes
     * back.
     */
    public void NGOISRecoverSite(String pCabinetName, short pSiteId, String pSiteAddress, short pPortId, String pSiteName, JPDBInteger result) throws JtsException {
        String methodName = new String("NGOISRecoverSite");
        XMLFileProcessor inputXml = new XMLFileProcessor();
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append(inputXml.CreateInputFile(methodName));

        int errCode = 0;
        String errMsg = new String();

        try {
            xmlBuffer.append(inputXml.WriteValueOf("CabinetName", pCabinetName));
            // Unlike NGOISRegisterSite, the id is sent here and not returned.
            xmlBuffer.append(inputXml.WriteValueOf("SiteId", String.valueOf(pSiteId)));
            xmlBuffer.append(inputXml.WriteValueOf("SiteAddress", pSiteAddress));
            xmlBuffer.append(inputXml.WriteValueOf("PortId", String.valueOf(pPortId)));
            xmlBuffer.append(inputXml.WriteValueOf("SiteName", pSiteName));
            xmlBuffer.append(inputXml.CloseInputFile());
            inputXml.WriteFile(xmlBuffer.toString());

            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));
            XMLParser parser = new XMLParser(res);

            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();
            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {
                result.copy(new JPDBInteger((int) parser.getErrorCode(), errMsg));
            }

        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISRecoverSite", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } catch (Error jtsErr) {
            CImageServer.JerrLog.debug("Error in NGOISRecoverSite", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } finally {
            if ((java.lang.Math.abs(errCode) < 1100) && (java.lang.Math.abs(errCode) > 0)) {
                throw new JtsException(errCode, errMsg);
            }
        }
    }

    /**
     * Removes a site registration by id. The status is the only output.
     */
    public void NGOISUnRegisterSite(String pCabinetName, short pSiteId, JPDBInteger result) throws JtsException {
        String methodName = new String("NGOISUnRegisterSite");
        XMLFileProcessor inputXml = new XMLFileProcessor();
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append(inputXml.CreateInputFile(methodName));

        int errCode = 0;
        String errMsg = new String();
        try {
            xmlBuffer.append(inputXml.WriteValueOf("CabinetName", pCabinetName));
            xmlBuffer.append(inputXml.WriteValueOf("SiteId", String.valueOf(pSiteId)));

            xmlBuffer.append(inputXml.CloseInputFile());
            inputXml.WriteFile(xmlBuffer.toString());

            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));

            XMLParser parser = new XMLParser(res);
            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();
            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {
                result.copy(new JPDBInteger((int) parser.getErrorCode(), errMsg));
            }

        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISUnRegisterSite", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } catch (Error jtsErr) {
            CImageServer.JerrLog.debug("Error in NGOISUnRegisterSite", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } finally {
            if ((java.lang.Math.abs(errCode) < 1100) && (java.lang.Math.abs(errCode) > 0)) {
                throw new JtsException(errCode, errMsg);
            }
        }
    }


    /**
     * Synchronized on this instance, so it never runs at the same time as NGOISReplicateDocument
     * or NGOISReplicateDocWithVolBlockCreation on the same object. The other methods take no lock.
     */
    public synchronized void NGOISFinaliseDoc(String pCabinetName, short volumeIndex, short clientSite, int documentIndex, char documentflag, short pCheckLock, int pUserId, short pProcessId, JPDBInteger pLockByUser, JPDBShort pLockProcessId, JPDBInteger pErrorStatus) throws JtsException {
        String methodName = new String("NGOISFinaliseDoc");
        XMLFileProcessor inputXml = new XMLFileProcessor();
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append(inputXml.CreateInputFile(methodName));

        int errCode = 0;
        String errMsg = new String();
        try {
            xmlBuffer.append(inputXml.WriteValueOf("CabinetName", pCabinetName));
            xmlBuffer.append(inputXml.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
            xmlBuffer.append(inputXml.WriteValueOf("ClientSite", String.valueOf(clientSite)));
            xmlBuffer.append(inputXml.WriteValueOf("DocumentIndex", String.valueOf(documentIndex)));
            // The flag char and the lock-check short go out as text, followed by the user and
            // process ids that are checked against the lock.
            xmlBuffer.append(inputXml.WriteValueOf("DocumentFlag", String.valueOf(documentflag)));
            xmlBuffer.append(inputXml.WriteValueOf("CheckLock", String.valueOf(pCheckLock)));
            xmlBuffer.append(inputXml.WriteValueOf("UserId", String.valueOf(pUserId)));
            xmlBuffer.append(inputXml.WriteValueOf("ProcessId", String.valueOf(pProcessId)));


            xmlBuffer.append(inputXml.CloseInputFile());
            inputXml.WriteFile(xmlBuffer.toString());

            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));
            XMLParser parser = new XMLParser(res);


            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();
            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {
                pErrorStatus.copy(new JPDBInteger((int) (parser.getErrorCode()), errMsg));
                // Lock conflicts report who holds the lock
                if ((errCode == 60053) || (errCode == 60055)) {
                    // The holder of the lock is read from LockByUser and ProcessId. For any other
                    // code these two holders are left as they were.
                    pLockByUser.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("LockByUser"))));
                    pLockProcessId.copy(new JPDBShort(Short.parseShort(parser.getValueOf("ProcessId"))));
                }

            }

        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISFinaliseDoc", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } catch (Error jtsErr) {
            CImageServer.JerrLog.debug("Error in NGOISFinaliseDoc", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } finally {
            if ((java.lang.Math.abs(errCode) < 1100) && (java.lang.Math.abs(errCode) > 0)) {
                throw new JtsException(errCode, errMsg);
            }
        }
    }

    /**
     * Deletes a volume block created for a client site. Only the status comes back.
     */
    public void NGOISDeleteCreatedVolBlock(String pCabinetName, short volumeIndex, short clientSite, int volBlockIndex, JPDBInteger pErrorStatus) throws JtsException {
        String methodName = new String("NGOISDeleteCreatedVolBlock");
        XMLFileProcessor inputXml = new XMLFileProcessor();
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append(inputXml.CreateInputFile(methodName));

        int errCode = 0;
        String errMsg = new String();
        try {

            xmlBuffer.append(inputXml.WriteValueOf("CabinetName", pCabinetName));
            xmlBuffer.append(inputXml.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
            xmlBuffer.append(inputXml.WriteValueOf("ClientSite", String.valueOf(clientSite)));
            // The block index is an int and is sent as decimal text.
            xmlBuffer.append(inputXml.WriteValueOf("VolBlockIndex", String.valueOf(volBlockIndex)));


            xmlBuffer.append(inputXml.CloseInputFile());

            inputXml.WriteFile(xmlBuffer.toString());
            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));
            XMLParser parser = new XMLParser(res);
            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();
            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {

                pErrorStatus.copy(new JPDBInteger((int) (parser.getErrorCode()), errMsg));

            }

        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISDeleteCreatedVolBlock", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } catch (Error jtsErr) {
            CImageServer.JerrLog.debug("Error in NGOISDeleteCreatedVolBlock", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } finally {
            if ((java.lang.Math.abs(errCode) < 1100) && (java.lang.Math.abs(errCode) > 0)) {
                throw new JtsException(errCode, errMsg);
            }
        }
    }

    /**
     * Sets a new default path for a volume on a site together with its current block number. Only
     * the status comes back.
     */
    public void NGOISChangeDefVolumePath(String pCabinetName, short volumeIndex, short siteIndex, int currentVolumeBlock, String newDefVolumePath, JPDBInteger pErrorStatus) throws JtsException {
        String methodName = new String("NGOISChangeDefVolumePath");
        XMLFileProcessor inputXml = new XMLFileProcessor();
        StringBuffer xmlBuffer = new StringBuffer();
        xmlBuffer.append(inputXml.CreateInputFile(methodName));

        int errCode = 0;
        String errMsg = new String();
        try {

            xmlBuffer.append(inputXml.WriteValueOf("CabinetName", pCabinetName));
            xmlBuffer.append(inputXml.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
            // The site is sent under SiteIndex, a different tag from the ClientSite and SiteId
            // used elsewhere.
            xmlBuffer.append(inputXml.WriteValueOf("SiteIndex", String.valueOf(siteIndex)));
            xmlBuffer.append(inputXml.WriteValueOf("CurrentVolumeBlock", String.valueOf(currentVolumeBlock)));
            xmlBuffer.append(inputXml.WriteValueOf("NewDefVolumePath", newDefVolumePath));


            xmlBuffer.append(inputXml.CloseInputFile());

            inputXml.WriteFile(xmlBuffer.toString());
            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));
            XMLParser parser = new XMLParser(res);
            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();
            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {

                pErrorStatus.copy(new JPDBInteger((int) (parser.getErrorCode()), errMsg));

            }

        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISChangeDefVolumePath", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } catch (Error jtsErr) {
            CImageServer.JerrLog.debug("Error in NGOISChangeDefVolumePath", jtsErr);

            errCode = -1000;
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(jtsErr);
            errMsg = tempBuff.toString();
        } finally {
            if ((java.lang.Math.abs(errCode) < 1100) && (java.lang.Math.abs(errCode) > 0)) {
                throw new JtsException(errCode, errMsg);
            }
        }
    }



	
	/**
	 * Reads a volume's default path, current block number, and site address and port for a given
	 * site.
	 */
	public void NGOISGetVolumeInfo(String sCabinetName, short nVolumeIndex,			
			short nSiteId,JPDBString pSchPath, JPDBInteger pCurBlockNo, JPDBString pSite, 
			JPDBShort pPortId,JPDBInteger m_nReturn)throws JtsException{

		// String.valueOf on a literal returns that same text, so this is just the request name.
		String sAPI=String.valueOf("NGOISGetVolumeInfo");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();		
    
		try {
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String
					.valueOf(nVolumeIndex)));
			// The site is sent under the SiteIndex tag, matching NGOISChangeDefVolumePath.
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteIndex", String.valueOf(nSiteId)));

			oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
			oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(),JTSEncoding);

			XMLParser oXMLParser = new XMLParser(sReturnXML);
			
			ret = oXMLParser.getErrorCode();
			sRetErr = oXMLParser.getErrorMessage();
		
			// output values are read for success, -1 and codes of 50000 and above
			if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
			{
				m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr) );
				
				// All four outputs are read for every copied code. CurrentVolumeBlock is parsed as
				// an int and PortId as a short.
				pSchPath.copy( new JPDBString( oXMLParser.getValueOf("DefVolumePath") ) );
				pCurBlockNo.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("CurrentVolumeBlock")) ));
				pSite.copy( new JPDBString( oXMLParser.getValueOf("SiteAddress") ) );
				pPortId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("PortId")) ));
				
			}

		}
		catch(Exception e ){	
			CImageServer.JerrLog.debug("Exception in NGOISGetVolumeInfo",e);
			ret = -1000;			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		catch(Error e ){
			CImageServer.JerrLog.debug("Error in NGOISGetVolumeInfo",e);
			ret = -1000;			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		finally{
			
			// codes between 1 and 1099 in magnitude are raised as exceptions
			if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
				throw new	JtsException(ret,sRetErr);
		}

	}
	
	/**
	 * Lists the replica entries for every volume of a cabinet.
	 */
	public void NGOISGetSitesForAllVolumes(String sCabinetName,Vector pVecISVol,JPDBInteger m_nReturn)throws JtsException{

		String sAPI=String.valueOf("NGOISGetSitesForAllVolumes");
		
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
		
		try {
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
			oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
			oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(),JTSEncoding);

			XMLParser oXMLParser = new XMLParser(sReturnXML);
			
			ret = oXMLParser.getErrorCode();
			sRetErr = oXMLParser.getErrorMessage();
		
			if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
			{
				m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));
			
				if(ret == 0) {

			
					// The count comes from counting ISVolReplica elements in the reply and is
					// narrowed to short for the list call.
					int count = oXMLParser.getNoOfFields("ISVolReplica");
					Enumeration enum_ = oXMLParser.getISVolReplicaList((short)count).elements();

					// Emptied only after the list has been built, so a parser failure leaves the
					// caller's old entries in place.
					pVecISVol.removeAllElements();

					while(enum_.hasMoreElements()) {
						pVecISVol.addElement((JPDBISVolReplica)enum_.nextElement());
					}				
				}
			}
		}
		catch(Exception e ){	
			CImageServer.JerrLog.debug("Exception in NGOISGetSitesForAllVolumes",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		catch(Error e ){
			CImageServer.JerrLog.debug("Error in NGOISGetSitesForAllVolumes",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		finally{
			
			if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
				throw new	JtsException(ret,sRetErr);
		}

	}
	
	/**
	 * Lists a volume's fragmented blocks on a site as JPDBFragment entries.
	 */
	public  void NGOISGetVolBlockFragmentedList (String sCabinetName, short nVolumeId,   short  nSiteId,JPDBInteger pNoOfBlocks,
			JPDBInteger m_nReturn,Vector pVecFragList)throws	JtsException 
{
		
		String sAPI= new String("NGOISGetVolBlockFragmentedList");

		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
		try {
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				// Uses the tags VolumeId and SiteId rather than VolumeIndex and ClientSite.
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeId", String
						.valueOf(nVolumeId)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String.valueOf(nSiteId)));

				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
			
				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

				XMLParser oXMLParser = new XMLParser(sReturnXML);
			
				ret = oXMLParser.getErrorCode();
				sRetErr = oXMLParser.getErrorMessage();
		
				if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
				{
					m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));
					// The block count is read for every copied code. The list itself only on 0.
					pNoOfBlocks.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("NoOfBlocks"))));
				
					if (ret == 0){
					
						int count = (int)pNoOfBlocks.value;
						// The count is narrowed to short here, unlike the int passed to
						// getFragmentList by NGOISGetVolBlocksList.
						Enumeration enum_ = oXMLParser.getFragmentList((short)count).elements(); 

						pVecFragList.removeAllElements();

						while(enum_.hasMoreElements())	{
							pVecFragList.addElement((JPDBFragment)enum_.nextElement());
						}			
					}
				}  	 
			}
			catch(Exception e ){	
				CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockFragmentedList",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			catch(Error e ){
				CImageServer.JerrLog.debug("Error in NGOISGetVolBlockFragmentedList",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			finally{
				
				if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
					throw new	JtsException(ret,sRetErr);
			}
	  
}
	
	/**
	 * Sends one Document element per list entry in a single request. No output holder is passed,
	 * and the reply's code is not read.
	 */
	public  void NGOISDeleteDocumentList (String sCabinetName, Vector oDelDocList)
												throws	JtsException 
	{
		
		String sAPI= new String("NGOISDeleteDocumentList");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
			
			try {
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				// An empty list produces a request that carries only the cabinet name.
				for(int i=0; i < oDelDocList.size(); i++){
					oSbOfXml.append(oXmlFileProcessor.StartTag("Document"));		
					// Each entry must be a JPDBISReplicate. Its m_nSiteId is written as
					// VolumeIndex and its m_nDocsReplicated as DocumentIndex. An entry of another
					// type throws ClassCastException before anything is sent.
					oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String
							.valueOf(((JPDBISReplicate)oDelDocList.elementAt(i)).m_nSiteId)));
					oSbOfXml.append(oXmlFileProcessor.WriteValueOf("DocumentIndex", String
							.valueOf(((JPDBISReplicate)oDelDocList.elementAt(i)).m_nDocsReplicated)));

					oSbOfXml.append(oXmlFileProcessor.EndTag("Document"));		
				}

				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);
		 	
				// The reply is parsed and then discarded. Its code and message are not read, and
				// ret is set to 0, so the method returns normally whenever the reply parses; a
				// reply that cannot be parsed still ends as -1000.
				new XMLParser(sReturnXML);
				ret = 0;
				sRetErr = "";

				
				}  catch(Exception e ){	
					CImageServer.JerrLog.debug("Exception in NGOISDeleteDocumentList",e);
					ret = -1000;
					
					StringBuffer szMsg =new StringBuffer();
					szMsg.append(e);
					sRetErr= szMsg.toString();
				}
				catch(Error e ){
					CImageServer.JerrLog.debug("Error in NGOISDeleteDocumentList",e);
					ret = -1000;
					
					StringBuffer szMsg =new StringBuffer();
					szMsg.append(e);
					sRetErr= szMsg.toString();
				}
				finally{
					
					if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
						throw new	JtsException(ret,sRetErr);
				}
	  
}
	
	/**
	 * Lists the blocks of a volume that still need replicating from a home site to a replica site.
	 */
	public  void NGOISGetVolBlockListForReplication (String sCabinetName, short nHomeSiteId_VolId,short nHomeSiteId, short nReplicationSiteId,
			 JPDBInteger pNoOfBlocks, JPDBInteger m_nReturn, Vector   pVecBlockList   )   throws	JtsException 
	{
		
		String sAPI= new String("NGOISGetVolBlockListForReplication");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
			
			try {
					oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String
						.valueOf(nHomeSiteId_VolId)));
				
				// The home site and the replica site are sent under HomeSite and ReplicaSite.
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("HomeSite", String
						.valueOf(nHomeSiteId)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("ReplicaSite", String
						.valueOf(nReplicationSiteId)));
				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			

				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

				XMLParser oXMLParser = new XMLParser(sReturnXML);
			
				ret = oXMLParser.getErrorCode();
				sRetErr = oXMLParser.getErrorMessage();
		
				if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
				{
					m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));

					if(ret == 0) {
					
						pNoOfBlocks.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("NoOfBlocks")) ) );
					

						int count = (int)pNoOfBlocks.value;
						// getRepBlockList takes the int count. Its elements are stored as
						// JPDBFragment.
						Enumeration enum_ = oXMLParser.getRepBlockList(count).elements(); 

						pVecBlockList.removeAllElements();

						while(enum_.hasMoreElements())	{
							pVecBlockList.addElement((JPDBFragment)enum_.nextElement());    
						}		
					}
				}  }
			 
			 catch(Exception e ){	
				CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockListForReplication",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			catch(Error e ){
				CImageServer.JerrLog.debug("Error in NGOISGetVolBlockListForReplication",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			finally{
				
				if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
					throw new	JtsException(ret,sRetErr);
			}

	  
}
	

	
	
	/**
	 * Locks a volume block for a user and process. On a conflict the reply identifies who holds
	 * the lock.
	 */
	public void NGOISLockObject(String sCabinetName, short nSiteId, short nVolumeId_LockOn, int nVolBlockId, 
			 int nLockByUserId, short nLockByProcessId, JPDBInteger nLockByUser, JPDBShort nForProcessId,
				JPDBInteger m_nReturn) throws	JtsException 
	{
		
		String sAPI= new String("NGOISLockObject");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
			
			try {
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String.valueOf(nSiteId)));
				
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeId", String
						.valueOf(nVolumeId_LockOn)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolBlockId", String
						.valueOf(nVolBlockId)));
				// The numeric user id is sent under the UserIndex tag, where other calls send
				// UserId.
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("UserIndex", String
						.valueOf(nLockByUserId)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("ProcessId", String.valueOf(nLockByProcessId)));
				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			
				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

				XMLParser oXMLParser = new XMLParser(sReturnXML);
			
				ret = oXMLParser.getErrorCode();
				sRetErr = oXMLParser.getErrorMessage();
		
				if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
				{
					m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));

					// 60053 fills only the user holder, and 60055 only the process holder, which
					// is read from ForProcessId. The compaction and move calls instead read both
					// values from LockByUser and ProcessId.
					if(ret == 60053 )	{
						nLockByUser.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("LockByUser")) ) );
						
					}
					if(ret == 60055 )	{
						nForProcessId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("ForProcessId")) ) );
					}
				}
			  }
			  
			 catch(Exception e ){	
				CImageServer.JerrLog.debug("Exception in NGOISLockObject",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			catch(Error e ){
				CImageServer.JerrLog.debug("Error in NGOISLockObject",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			finally{
				if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
					throw new	JtsException(ret,sRetErr);
			}

	  
}
	
	
	/**
	 * Releases a lock on a volume block. Unlike NGOISLockObject, no user or process id is sent.
	 */
	public void NGOISUNLockObject(String sCabinetName, short nSiteId, short nVolumeId_LockOn, int nVolBlockId, 
			JPDBInteger m_nReturn) throws	JtsException 
	{
		
		String sAPI= new String("NGOISUNLockObject");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();
	
		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

		int ret = 0;
		String sRetErr = new String();
    
			
			try {
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String.valueOf(nSiteId)));
				
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeId", String
						.valueOf(nVolumeId_LockOn)));
				oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolBlockId", String
						.valueOf(nVolBlockId)));
				oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
			

				oXmlFileProcessor.WriteFile(oSbOfXml.toString());

		 	String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

				XMLParser oXMLParser = new XMLParser(sReturnXML);
			
				ret = oXMLParser.getErrorCode();
				sRetErr = oXMLParser.getErrorMessage();
		
				if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
				{
					m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));
					
				}
			  }
			  
			 catch(Exception e ){	
				CImageServer.JerrLog.debug("Exception in NGOISUNLockObject",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			catch(Error e ){
				CImageServer.JerrLog.debug("Error in NGOISUNLockObject",e);
				ret = -1000;
				
				StringBuffer szMsg =new StringBuffer();
				szMsg.append(e);
				sRetErr= szMsg.toString();
			}
			finally{
				
				if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
					throw new	JtsException(ret,sRetErr);
			}

	  
}
	

	
/**
 * Sets a new block path for a volume on a site and returns the current block's path, size,
 * replicate type, new block id, site address, port and home site.
 */
public void NGOISChangeDefVolumePathExt(String sCabinetName, short nVolumeIndex, short nSiteId, String sPath,
										JPDBString pCurBlockPath, JPDBShort pVolBlockSize, JPDBChar pReplicateType, 
										JPDBInteger pNewBlockId, JPDBString pSite, JPDBShort pPortId,
										JPDBShort pHomeSiteId, JPDBInteger m_nReturn) throws	JtsException {

		String sAPI = new String("NGOISChangeDefVolumePathExt");
		XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();

		StringBuffer oSbOfXml = new StringBuffer();
		oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));
	
		// Initialise the Variables that will be returned by the API
		int ret = 0;
		String sRetErr = new String();
		// Placeholder that is overwritten whenever a non-empty ReplicateType arrives, and is used
		// only for that copy.
		char cReplicateType = '\n';
		String sReplicateType = null;
		

		try {
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(nVolumeIndex)));
			
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String.valueOf(nSiteId)));
			// The new path goes out under NewBlockPath.
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("NewBlockPath",sPath));
			
			oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
		
			oXmlFileProcessor.WriteFile(oSbOfXml.toString());

			String sReturnXML = jtsConnect.execute(oSbOfXml.toString(),JTSEncoding);

			XMLParser oXMLParser = new XMLParser(sReturnXML);

			ret = oXMLParser.getErrorCode();
			sRetErr = oXMLParser.getErrorMessage();

			if(ret == 0 || ret == -1 || (Math.abs(ret) >= 50000)) {
				m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));

				pCurBlockPath.copy( new JPDBString(oXMLParser.getValueOf("VolBlockPath")) );
				pVolBlockSize.copy( new JPDBShort(Short.parseShort(oXMLParser.getValueOf("VolBlockSize"))) );
				// An empty or missing type leaves pReplicateType unchanged, while the fields after
				// it are still read.
				sReplicateType = oXMLParser.getValueOf("ReplicateType");
				if(sReplicateType != null && !sReplicateType.equals("")){
					cReplicateType = sReplicateType.charAt(0);
					pReplicateType.copy( new JPDBChar(cReplicateType) );
					
				}
				pNewBlockId.copy( new JPDBInteger(Integer.parseInt(oXMLParser.getValueOf("NewBlockId"))) );
				// The address tag here is SiteAdd, as in NGOISCreateVolBlock.
				pSite.copy( new JPDBString(oXMLParser.getValueOf("SiteAdd")) );
				pPortId.copy( new JPDBShort(Short.parseShort(oXMLParser.getValueOf("PortId"))) );
				pHomeSiteId.copy( new JPDBShort(Short.parseShort(oXMLParser.getValueOf("HomeSite"))) );
				
			}
		}
		catch(Exception e ){	
			CImageServer.JerrLog.debug("Exception in NGOISChangeDefVolumePathExt",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		catch(Error e ){
			CImageServer.JerrLog.debug("Error in NGOISChangeDefVolumePathExt",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		finally{
			
			if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
				throw new	JtsException(ret,sRetErr);
		}
	}	

/**
 * Locks a block for compaction and lists its documents. On a lock conflict it reports the holder
 * instead.
 */
public void NGOISGetCompactionReport(String sCabinetName, short nVolumeIndex, short nSiteId_LockOn, int nVolumeBlockId, 
		 int nLockByUserId, short nLockByProcessId, JPDBString sPath, JPDBInteger nDocCount, 
		 JPDBString pSite, JPDBShort pPortId,JPDBString pVersion, JPDBShort pOldVolId, JPDBShort pDiskId,
		 JPDBShort pDocHeader, JPDBShort pVolBlockHeader, JPDBInteger m_nReturn,  Vector   pVecDocList,
		 JPDBInteger pLockByUserId, JPDBShort pLockByProcessId) throws	JtsException 

{
	
	String sAPI= new String("NGOISGetCompactionReport");
	XMLFileProcessor oXmlFileProcessor = new XMLFileProcessor();

	StringBuffer oSbOfXml = new StringBuffer();
	oSbOfXml.append(oXmlFileProcessor.CreateInputFile(sAPI));

	int ret = 0;
	String sRetErr = new String();
    
		
		try {
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("CabinetName", sCabinetName));		
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(nVolumeIndex)));
			
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("SiteId", String
					.valueOf(nSiteId_LockOn)));
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("VolBlockId", String
					.valueOf(nVolumeBlockId)));
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("UserId", String
					.valueOf(nLockByUserId)));
			// The user and process ids are sent under UserId and ProcessId so the server can check
			// or take the lock.
			oSbOfXml.append(oXmlFileProcessor.WriteValueOf("ProcessId", String.valueOf(nLockByProcessId)));
			oSbOfXml.append(oXmlFileProcessor.CloseInputFile());
		
			oXmlFileProcessor.WriteFile(oSbOfXml.toString());

	

			String sReturnXML = jtsConnect.execute(oSbOfXml.toString(), JTSEncoding);

			XMLParser oXMLParser = new XMLParser(sReturnXML);
		
			ret = oXMLParser.getErrorCode();
			sRetErr = oXMLParser.getErrorMessage();
	
			if (ret == 0 || ret == -1||  (Math.abs(ret) >= 50000) )
			{
				m_nReturn.copy( new JPDBInteger(oXMLParser.getErrorCode(), sRetErr ));
				
				// Lock conflicts fill only the two lock holders. The path, counts and document
				// list are read only on 0. Other codes in the copy range set m_nReturn and nothing
				// else.
				if(ret == 60053 || ret == 60055)	{
					pLockByUserId.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("LockByUser")) ) );
					pLockByProcessId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("ProcessId")) ) );
					
				} else if(ret == 0) {
			
					sPath.  copy( new JPDBString(oXMLParser.getValueOf("VolBlockPath")) );
					nDocCount.copy( new JPDBInteger( Integer.parseInt(oXMLParser.getValueOf("TotalDocs")) ) );
					
					pSite.copy( new JPDBString( oXMLParser.getValueOf("SiteAddress") ) );
					pPortId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("PortId")) ));
					pVersion.copy( new JPDBString( oXMLParser.getValueOf("Version") ) );
					pOldVolId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("OldVolumeId")) ));
					pDiskId.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("DiskId")) ));
					pDocHeader.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("DocHeader")) ));
					pVolBlockHeader.copy( new JPDBShort( Short.parseShort(oXMLParser.getValueOf("VolBlockHeader")) ));
					

					// TotalDocs sets the list length and is narrowed to short for getISDocList.
					int count = (int)nDocCount.value;
					Enumeration enum_ = oXMLParser.getISDocList((short)count).elements(); 

					pVecDocList.removeAllElements();

					while(enum_.hasMoreElements())	{
						pVecDocList.addElement((JPDBISDoc)enum_.nextElement());    
					}	
				}
			}
		  }
		  catch(Exception e ){	
			CImageServer.JerrLog.debug("Exception in NGOISGetCompactionReport",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		catch(Error e ){
			CImageServer.JerrLog.debug("Error in NGOISGetCompactionReport",e);
			ret = -1000;
			
			StringBuffer szMsg =new StringBuffer();
			szMsg.append(e);
			sRetErr= szMsg.toString();
		}
		finally{
			
			if(Math.abs(ret) < 1100 && Math.abs(ret)>0)
				throw new	JtsException(ret,sRetErr);
		}

  
}




    /**
     * Compacts one volume block on behalf of a user and process. On a lock conflict it reports the
     * holder of the lock.
     */
    public void NGOISCompactVolumeBlock( String  sCabinetName, 
										short   nVolumeIndex,
										short   nSiteId, 
										int     nVolBlockIndex, 
										int     nUserIndex, 
										short   nProcessID, 
										JPDBInteger  nstatus,
										JPDBInteger  ldwLocakByUser,
										JPDBShort nLockProcId) 
				throws JtsException
	{
		
        String          sAPIName        = new String( "NGOISCompactVolumeBlock" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

        int	nErrorCode    = 0;
        String	szError = new String();
		        
		try
		{

            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName", sCabinetName ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex", String.valueOf(nVolumeIndex) ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf("SiteId", String.valueOf(nSiteId )) );
             // The block index and user id are ints. The process id is a short.
             sbInputXML.append( xmlInputDoc.WriteValueOf("VolBlockIndex",String.valueOf(nVolBlockIndex) ) );
             sbInputXML.append( xmlInputDoc.WriteValueOf("UserId",String.valueOf(nUserIndex) ) );
             sbInputXML.append( xmlInputDoc.WriteValueOf("ProcessId", String.valueOf(nProcessID )) );
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            
			String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{
			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
				
				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    // Only on 60053 or 60055 are these read. Otherwise ldwLocakByUser and
				    // nLockProcId keep their old values.
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nLockProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));

			    } 
		
			}

        } 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISCompactVolumeBlock",e);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(e);
			szError =temp.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISCompactVolumeBlock",err);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(err);
			szError =temp.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}
    }



    /**
     *  NGOISGetMoveVolBlockInfo API
     *
     */
    public void NGOISGetMoveVolBlockInfo( String   sCabinetName, 
										short   nVolumeIndex,
										short   nClientSite, 
									   int     idVolBlock,
									   int     idProcessOld,
									   short   idProcess, 
									   JPDBString sOldVbPath,
									   JPDBString sSiteAddress,
									   JPDBShort  nPortId,
									   JPDBString sVersion,
									   JPDBShort  nVbHeaderSize, 
									   JPDBShort  nDiskID,
									   JPDBShort  nOldVolId,
									   JPDBInteger nstatus,
									   JPDBInteger ldwLocakByUser,									   
									   JPDBShort nLockProcId ) 					
		throws JtsException
	{

        // Returns the details needed to move a block: old path, site address and port, version,
        // header size, disk id and old volume id. On a lock conflict it returns the holder
        // instead.
        String   sAPIName  = new String( "NGOISGetMoveVolBlockInfo" );
        XMLFileProcessor xmlInputDoc = new XMLFileProcessor();
        StringBuffer sbInputXML = new StringBuffer();
       	int    nErrorCode  = 0;
        String  szError = new String();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );
        try
		{

            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName",sCabinetName) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex",String.valueOf( nVolumeIndex )) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "ClientSite",String.valueOf( nClientSite )) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolBlockId",String.valueOf( idVolBlock ) ) );
            // idProcessOld is sent under UserId and idProcess under ProcessId.
            sbInputXML.append( xmlInputDoc.WriteValueOf( "UserId",String.valueOf( idProcessOld )) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "ProcessId", String.valueOf( idProcess ) ));            
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );

			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();
            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{
			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nLockProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));
			    } 
			    else if (nErrorCode == 0)
			    {

				sOldVbPath.copy(new JPDBString( xmlOutputDoc.getValueOf( "OldVolumeBlockPath" ) ));
				sSiteAddress.copy( new JPDBString(xmlOutputDoc.getValueOf( "SiteAddress" )) );
				// PortId is passed to JPDBShort as the raw string, while the other short values
				// here go through Short.parseShort, so how that string is converted is left to
				// JPDBShort.
				nPortId.copy(new JPDBShort( xmlOutputDoc.getValueOf( "PortId" ) ));
				sVersion.copy(new JPDBString(xmlOutputDoc.getValueOf( "Version" ) ));
				nOldVolId.copy(new JPDBShort (Short.parseShort( xmlOutputDoc.getValueOf( "OldVolumeId" ) )));
				nDiskID.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "DiskId" ) )));
				// VolBlockHeader fills nVbHeaderSize. The details are read only on 0.
				nVbHeaderSize.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "VolBlockHeader" ) )));
			    }
        	}

        } 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISGetMoveVolBlockInfo",e);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(e);
			szError =temp.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISGetMoveVolBlockInfo",err);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(err);
			szError =temp.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0)				
				throw( new JtsException( nErrorCode,szError) );

		}
    }




    

    /**
     * Move overload with lock checking: it sends the user and process ids after the new path and
     * reports the lock holder on a conflict.
     */
    public void NGOISMoveVolumeBlock( String  sCabinetName, 
									short   nVolumeIndex,
									short   nClientSite, 
								    int     idVolBlock, 
									int     idProcessOld, 
									short   idProcess, 
									String  sNewVbPath , 
									JPDBInteger nstatus,
									JPDBInteger ldwLocakByUser,									   
									JPDBShort nLockProcId ) 
		throws JtsException
	{

        String          sAPIName        = new String( "NGOISMoveVolumeBlock" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();
        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

        int	nErrorCode    = 0;
        String	szError = new String();		        
		try
		{
            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName", sCabinetName ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex", String.valueOf( nVolumeIndex ) ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf( "ClientSite",  String.valueOf( nClientSite )));
            sbInputXML.append( xmlInputDoc.WriteValueOf( "VolBlockId",  String.valueOf( idVolBlock )) );
            // The new path is appended before UserId and ProcessId, unlike the first overload,
            // which sends no ids.
            sbInputXML.append( xmlInputDoc.WriteValueOf( "NewVolBlockPath", sNewVbPath ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf("UserId",String.valueOf( idProcessOld ) ));
            sbInputXML.append( xmlInputDoc.WriteValueOf("ProcessId",   String.valueOf( idProcess )) );
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            
			String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding);

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{
			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
				
				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    // The lock holder values are read only for the two conflict codes.
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nLockProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));
			    } 
			}
        } 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISMoveVolumeBlock",e);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(e);
			szError =temp.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISMoveVolumeBlock",err);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(err);
			szError =temp.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}
    }




	
    /**
     * Replicates a volume block to a site and returns the volume details, new block id, counts,
     * path, site data, lock data, the list of replicated document indexes and a create flag.
     */
    public void NGOISReplicateVolBlock( String  sCabinetName, 
									short   nVolumeIndex,
									int    ldwVolumeBlockIndex, 
									short   nSiteId , 
									int    idUser, 
									short   idProcess, 
									JPDBString   sVolumeName, 
									JPDBShort    dwVolBlockSize, 
									JPDBChar     chReplicatedType,
									JPDBInteger  ldwVolumeBlockId, 
									JPDBInteger  ldwReplicatedDocCount, 
									JPDBInteger  ldwTotalDocCount, 
									JPDBString   sVolumeBlockPath, 
									JPDBString   sSiteAddress, 
									JPDBShort   nPortId, 
									JPDBShort   iHomeSiteId, 
									JPDBInteger  nstatus,
									Vector		 vecDocIndex,
									JPDBInteger  ldwLocakByUser,									   
									JPDBShort nProcId ,
									JPDBShort nCreateRepli) 
		throws JtsException
	{
        String          sAPIName        = new String( "NGOISReplicateVolBlock" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

         int	nErrorCode    = 0;
         String	szError = new String();		        
		try
		{

            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName", sCabinetName ) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex", String.valueOf( nVolumeIndex ) ) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolBlockIndex", String.valueOf( ldwVolumeBlockIndex ) ) );
            // The target site goes out as ReplicationSite. The user and process ids follow so the
            // server can check the lock.
            sbInputXML.append( xmlInputDoc.WriteValueOf("ReplicationSite",   String.valueOf( nSiteId )  ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf("UserId", String.valueOf( idUser ) ) );
            sbInputXML.append( xmlInputDoc.WriteValueOf("ProcessId",     String.valueOf( idProcess ) ) );            
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{

			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
				sVolumeName.copy(new JPDBString(xmlOutputDoc.getValueOf("VolumeName")));
				dwVolBlockSize.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("VolBlockSize" ))));
				String temp = xmlOutputDoc.getValueOf( "ReplicateType" );
				if ((temp != null) && (!(temp.equals("")))) 
				   chReplicatedType.copy(new JPDBChar(temp.charAt( 0 )));
				ldwVolumeBlockId.copy( new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf( "NewVolumeBlockId" ))));
				ldwReplicatedDocCount.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("DocsReplicated" ))));
				sVolumeBlockPath.copy(new JPDBString(xmlOutputDoc.getValueOf( "ReplicatePath" )));
				sSiteAddress.copy(new JPDBString( xmlOutputDoc.getValueOf("ReplicateSiteAddress" )));
				nPortId.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "ReplicatePortId" ))));
				iHomeSiteId.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "HomeSite" ))));
				// LockByUser and ProcessId are read for every copied code, not only for lock
				// conflicts, so a reply without numeric values for both ends the call as -1000.
				ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf( "LockByUser" ))));
				nProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "ProcessId" ) )));
			   	if ( nErrorCode == 0 ) 
				{
					// Assigned directly to value rather than through copy, so only the number
					// changes. The same count then sizes the document list read next.
					ldwTotalDocCount.value = Integer.parseInt( xmlOutputDoc.getValueOf( "NoOfDocuments" ));
					Enumeration enl = xmlOutputDoc.getReplicatedDocsList( ldwTotalDocCount.value ).elements();
					// Each element is cast to JPDBInteger, one per replicated document index.
					vecDocIndex.removeAllElements();
					while ( enl.hasMoreElements() )
					{
					    Object objListData = enl.nextElement();
						vecDocIndex.addElement( ( JPDBInteger ) objListData );
   					}
			    }
				// CreateVolBlock is read after the list, so a list failure leaves nCreateRepli
				// unchanged.
				nCreateRepli.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "CreateVolBlock" ) )));
        	}

        } 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISReplicateVolBlock",e);
			nErrorCode = -1000;
			StringBuffer temp = new StringBuffer();
			temp.append(e);
			szError =temp.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISReplicateVolBlock",err);
			nErrorCode = -1000;
			
			StringBuffer temp = new StringBuffer();
			temp.append(err);
			szError =temp.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}
    }


    
    /**
     * NGOISReplicateDocument API
     *
     * The following are the parameters and their short description
     *      sCabinetName           - Cabinet Name
     *      nVolumeIndex           - Volume Index
     *      idDocument             - Document Index
     *      idLocalSite            - Replication Site Id
     *      iCheckReplicateLock    - Check Lock
     *      ldwUserDBId            - User Id
     *      idProcess              - Process Id
     *
     *      idVolumeBlock          - pointer to reterieve Volume Block Id
     *      szVolumeBlockPath      - pointer to reterieve Volume Block Path
     *      ldwDataOffset          - pointer to reterieve Data Offset
     *      ldwDataSize            - pointer to reterieve Data Size
     *      chDataFlag             - pointer to reterieve Data Flag
     *      szSiteIP               - pointer to reterieve Site Address
     *      nPortNo                - pointer to reterieve Port Number
     *      szVolumeName           - pointer to reterieve Volume Name
     *      nVolBlockHeaderSize    - pointer to reterieve Volume Block Size
     *      chReplicated           - pointer to reterieve Replicated Type
     *      pBuggyVolBlock         - pointer to reterieve User Index
     *      nSiteId                - pointer to reterieve Home Site
     *      nstatus                - pointer to reterieve Error
     *      ldwLocakByUser         - pointer to reterieve locking User when locked
     *      nProcId                - pointer to reterieve locking Process when locked
     *
     */
    public synchronized void NGOISReplicateDocument(String  sCabinetName,
									short   nVolumeIndex,
									int     idDocument,
									short   idLocalSite,
									short   iCheckReplicateLock,
									int     ldwUserDBId,
									short   idProcess,
									JPDBInteger  idVolumeBlock,
									JPDBString  szVolumeBlockPath,
									JPDBInteger	ldwDataOffset,
									JPDBInteger  ldwDataSize,
									JPDBChar chDataFlag,
									JPDBString szSiteIP,
									JPDBShort nPortNo,
									JPDBString szVolumeName,
									JPDBShort nVolBlockHeaderSize,
									JPDBChar chReplicated,
									JPDBString  pBuggyVolBlock,
									JPDBShort nSiteId ,
									JPDBInteger nstatus,
									JPDBInteger ldwLocakByUser,									   
									JPDBShort nProcId ) 
		throws JtsException
	{
        // Synchronized like NGOISFinaliseDoc. Replicates one document and returns its source
        // block, offset, size, flag, site address and port, volume details, user index and home
        // site.
        String          sAPIName        = new String( "NGOISReplicateDocument" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

        int	nErrorCode    = 0;
        String	szError = new String();
		String temp=null;
	        
		try
		{
			
            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName",sCabinetName) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex",  String.valueOf( nVolumeIndex) ));
             sbInputXML.append( xmlInputDoc.WriteValueOf( "DocumentIndex", String.valueOf( idDocument)) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "ReplicationSite",String.valueOf( idLocalSite )) );
             // The check-lock short is sent as decimal text, followed by the user and process ids.
             sbInputXML.append( xmlInputDoc.WriteValueOf( "CheckLock", String.valueOf( iCheckReplicateLock ) ));              
             sbInputXML.append( xmlInputDoc.WriteValueOf( "UserId",String.valueOf (ldwUserDBId )));
             sbInputXML.append( xmlInputDoc.WriteValueOf( "ProcessId", String.valueOf( idProcess ) ));
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{

			   	nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));

				// These outputs are read for every copied code, lock conflicts included, so a
				// conflict reply must still carry numeric block and size values.
				idVolumeBlock.copy(new JPDBInteger( Integer.parseInt(xmlOutputDoc.getValueOf( "VolBlockIndex" ))));
				szVolumeBlockPath.copy( new JPDBString(xmlOutputDoc.getValueOf( "VolBlockPath" )));
				ldwDataOffset.copy( new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf( "DocumentOffset" ))));
				ldwDataSize.copy(new JPDBInteger( Integer.parseInt(xmlOutputDoc.getValueOf( "DocumentSize" ))));
				
				temp = xmlOutputDoc.getValueOf( "DocumentFlag" );
				if ((temp != null) && (!(temp.equals("")))) 
				   chDataFlag.copy( new JPDBChar(temp.charAt( 0 )));
				
				szSiteIP.copy( new JPDBString(xmlOutputDoc.getValueOf( "SiteAddress" )));
				nPortNo.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "PortId" ))));
				szVolumeName.copy( new JPDBString(xmlOutputDoc.getValueOf( "VolumeName" )));
				nVolBlockHeaderSize.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "VolBlockSize" ))));

				temp = xmlOutputDoc.getValueOf( "ReplicateType" );
				if ((temp != null) && (!(temp.equals("")))) 
				   chReplicated.copy( new JPDBChar( temp.charAt( 0 )));
				   
				// pBuggyVolBlock receives the UserIndex text, and nSiteId receives HomeSite.
				pBuggyVolBlock.copy( new JPDBString(xmlOutputDoc.getValueOf( "UserIndex" )));
				nSiteId.copy( new JPDBShort(Short.parseShort(xmlOutputDoc.getValueOf( "HomeSite" ))));

				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));
				} 

        	}

        } 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISReplicateDocument",e);
			nErrorCode = -1000;
			StringBuffer temp1 = new StringBuffer();
			temp1.append(e);
			szError =temp1.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISReplicateDocument",err);
			nErrorCode = -1000;
			StringBuffer temp1 = new StringBuffer();
			temp1.append(err);
			szError =temp1.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}

    }

	
     


        /**
         * Synchronized like NGOISFinaliseDoc. Replicates a document into a caller-chosen block and
         * returns the new block, offset, size, flag, site data, volume details and the UserIndex
         * text.
         */
        public synchronized void NGOISReplicateDocWithVolBlockCreation( String  sCabinetName,
									short   nVolumeIndex,
									int     idDocument ,
									short   idLocalSite ,
									int    idVolumeBlock ,
									short   iCheckReplicateLock ,
									int    ldwUserDBId ,
									short   idProcess ,
									JPDBInteger  idNewVolumeBlock ,
									JPDBString  szReplicateVolBlockPath,
									JPDBInteger   ldwDataOffset ,
									JPDBInteger   ldwDataSize ,
									JPDBChar  chDataFlag ,
									JPDBString  szSiteIP ,
									JPDBShort nPortNo ,
									JPDBString    szVolumeName ,
									JPDBShort   dwVolBlockSize ,
									JPDBChar chReplicatedType ,
									JPDBString  sVolumeBlockPath ,
									JPDBInteger   nstatus ,
									JPDBInteger  ldwLocakByUser ,
									JPDBShort  nProcId ) 
                                     throws JtsException
	{
        String          sAPIName        = new String( "NGOISReplicateDocWithVolBlockCreation" );
        XMLFileProcessor xmlInputDoc    = new XMLFileProcessor();
        StringBuffer    sbInputXML      = new StringBuffer();

        sbInputXML.append( xmlInputDoc.CreateInputFile( sAPIName ) );

        int	nErrorCode    = 0;
        String	szError = new String();
		String temp=null;
	        
		try
		{

            sbInputXML.append( xmlInputDoc.WriteValueOf( "CabinetName",sCabinetName) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolumeIndex",  String.valueOf( nVolumeIndex) ));
             sbInputXML.append( xmlInputDoc.WriteValueOf( "DocumentIndex", String.valueOf( idDocument)) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "ReplicationSite",String.valueOf( idLocalSite )) );
             // The caller's block id is sent under VolBlockId, between the replication site and
             // the lock-check value.
             sbInputXML.append( xmlInputDoc.WriteValueOf( "VolBlockId",  String.valueOf( idVolumeBlock )) );
             sbInputXML.append( xmlInputDoc.WriteValueOf( "CheckLock", String.valueOf( iCheckReplicateLock ) ));              
             sbInputXML.append( xmlInputDoc.WriteValueOf( "UserId",String.valueOf (ldwUserDBId )));
             sbInputXML.append( xmlInputDoc.WriteValueOf( "ProcessId", String.valueOf( idProcess ) ));
          
			sbInputXML.append( xmlInputDoc.CloseInputFile() );
            xmlInputDoc.WriteFile( sbInputXML.toString() );
            String sOutputXML = jtsConnect.execute( sbInputXML.toString(), JTSEncoding );

            XMLParser xmlOutputDoc = new XMLParser( sOutputXML );
			nErrorCode = xmlOutputDoc.getErrorCode();
			szError = xmlOutputDoc.getErrorMessage();

            if (nErrorCode == 0 || nErrorCode == -1 || java.lang.Math.abs(nErrorCode) >= 50000)
		   	{
				nstatus.copy(new JPDBInteger( xmlOutputDoc.getErrorCode(), szError ));
				// locked by another user or another process
				if ((nErrorCode == 60053) ||(nErrorCode == 60055) )
		        {
				    ldwLocakByUser.copy(new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf("LockByUser"))));
					nProcId.copy( new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf("ProcessId"))));
				} 
				else
				{
					// This branch runs for 0, -1 and every other copied code except the two lock
					// conflicts, so all of those replies must carry the numeric fields.
					idNewVolumeBlock.copy( new JPDBInteger(Integer.parseInt(xmlOutputDoc.getValueOf( "VolBlockIndex" ))));
					szReplicateVolBlockPath.copy( new JPDBString(xmlOutputDoc.getValueOf( "VolBlockPath" )));
					ldwDataOffset.copy(new JPDBInteger( Integer.parseInt(xmlOutputDoc.getValueOf( "DocumentOffset" ))));
					ldwDataSize.copy(new JPDBInteger( Integer.parseInt(xmlOutputDoc.getValueOf( "DocumentSize" ))));
					temp = xmlOutputDoc.getValueOf( "DocumentFlag" );
				    if ((temp != null) && (!(temp.equals("")))) 
				   chDataFlag.copy(new JPDBChar(temp.charAt( 0 )));
				
					// Address and port come from ReplicateSiteAddress and ReplicatePortId, whereas
					// NGOISReplicateDocument reads SiteAddress and PortId.
					szSiteIP.copy(new JPDBString(xmlOutputDoc.getValueOf( "ReplicateSiteAddress" )));
					nPortNo.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "ReplicatePortId" ))));
					szVolumeName.copy( new JPDBString(xmlOutputDoc.getValueOf( "VolumeName" )));
					dwVolBlockSize.copy(new JPDBShort(Short.parseShort( xmlOutputDoc.getValueOf( "VolBlockSize" ))));
					temp = xmlOutputDoc.getValueOf( "ReplicateType" );
					if ((temp != null) && (!(temp.equals("")))) 
						chReplicatedType.copy(new JPDBChar( temp.charAt( 0 )));
				
					// sVolumeBlockPath receives the UserIndex text.
					sVolumeBlockPath.copy(new JPDBString( xmlOutputDoc.getValueOf( "UserIndex" )));

			}
        } 
	} 
		catch ( Exception e )
		{
		   	CImageServer.JerrLog.debug("Exception in NGOISReplicateDocWithVolBlockCreation",e);
			nErrorCode = -1000;
			StringBuffer temp1 = new StringBuffer();
			temp1.append(e);
			szError =temp1.toString();
		} 
		catch ( Error err )
		{
		   	CImageServer.JerrLog.debug("Error in NGOISReplicateDocWithVolBlockCreation",err);
			nErrorCode = -1000;
			StringBuffer temp1 = new StringBuffer();
			temp1.append(err);
			szError =temp1.toString();
		} 
		finally
		{
			if (java.lang.Math.abs(nErrorCode) < 1100 && java.lang.Math.abs(nErrorCode) > 0) 
			{
				throw( new JtsException( nErrorCode,szError) );				
			}
		}

    }



//-----------------------------------------------------------------------------
//    API
//-----------------------------------------------------------------------------

    /**
     * Replicate document volume.  
    */
    public void NGOISReplicateVolume( String cabinetName,     // (I)
								      short    volumeIndex,     // (I)
								      short	   replicationSite, // (I)
								      int	   userId,          // (I)
									  short    processId,       // (I)
								      JPDBString	volumeName,       // (O)
								      JPDBShort     volBlockSize,     // (O)
									  JPDBChar      replicateType,    // (O)
									  JPDBInteger   newVolumeBlockId, // (O)
									  JPDBInteger   docsReplicated,   // (O)
									  JPDBInteger	reserved,         // (Reserved)
									  JPDBString	replicatePath,    // (O)
									  JPDBString	replicateSiteAddress, // (O)
									  JPDBShort	replicatePortId,  // (O)
									  JPDBShort	homeSite,         // (O)
								      JPDBInteger	errorCodeOut,     // (O)
									  Vector   replicatedDocs,   // (O) Array of Doc Indexes
									  JPDBInteger lockedByUser,     // (O)
									  JPDBShort	  processIdOut,     // (O)
									  JPDBShort	  createVolBlock   // (O)
									   )             throws JtsException
	{
		// Replicates a whole volume to a site. Outputs depend on whether the reply is a lock
		// conflict; reserved is not written.
		String methodName = new String("NGOISReplicateVolume");
		XMLFileProcessor xmlFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xmlFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		Object result = null;
		
		try
		{
			inputBuffer.append(xmlFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xmlFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
			inputBuffer.append(xmlFileProcessor.WriteValueOf("ReplicationSite", String.valueOf(replicationSite)));
			inputBuffer.append(xmlFileProcessor.WriteValueOf("UserId", String.valueOf(userId)));
			inputBuffer.append(xmlFileProcessor.WriteValueOf("ProcessId", String.valueOf(processId)));

			inputBuffer.append(xmlFileProcessor.CloseInputFile());
			xmlFileProcessor.WriteFile(inputBuffer.toString());			
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);

			XMLParser xmlParser = new XMLParser(response);
			err = xmlParser.getErrorCode();
			errStr = xmlParser.getErrorMessage();

			if (err == 0 || err == -1 || Math.abs(err) >= 50000)
			{
				// On 60053 or 60055, errorCodeOut is not set at all. Only lockedByUser and
				// processIdOut change, and both codes exceed 1099 so nothing is thrown, which
				// leaves those holders as the only sign of the conflict.
				if ( err != 60053 && 
				     err != 60055	)
				{
					errorCodeOut.copy(new JPDBInteger(xmlParser.getErrorCode(),errStr));
					volumeName.copy(new JPDBString(xmlParser.getValueOf("VolumeName")));
					volBlockSize.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("VolBlockSize"))));
					
					String tempString = xmlParser.getValueOf("ReplicateType");
					if ( tempString != null && !tempString.equals("") )
						replicateType.copy(new JPDBChar(tempString.charAt(0)));

					newVolumeBlockId.copy(new JPDBInteger(Integer.parseInt(xmlParser.getValueOf("NewVolumeBlockId"))));
					docsReplicated.copy(new JPDBInteger(Integer.parseInt(xmlParser.getValueOf("DocsReplicated"))));
					replicatePath.copy(new JPDBString(xmlParser.getValueOf("ReplicatePath")));
					replicateSiteAddress.copy(new JPDBString(xmlParser.getValueOf("ReplicateSiteAddress")));
					replicatePortId.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("ReplicatePortId"))));
					homeSite.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("HomeSite"))));
	
					if ( err == 0 )
					{
						// NoOfDocuments is parsed with parseShort, so a count above 32767 fails
						// and the call ends as -1000 after the other outputs have been filled.
						Enumeration docEnum = xmlParser.getReplicatedDocsList(Short.parseShort(xmlParser.getValueOf("NoOfDocuments"))).elements();
						replicatedDocs.removeAllElements();
	
						while(docEnum.hasMoreElements())
							replicatedDocs.addElement((JPDBInteger)docEnum.nextElement());
					}
				}
				else
				{
					lockedByUser.copy(new JPDBInteger(Integer.parseInt(xmlParser.getValueOf("LockByUser"))));
					processIdOut.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("ProcessId"))));
				}

				// CreateVolBlock is read on both branches, so conflict replies must carry it as
				// well.
				createVolBlock.copy(new JPDBShort(Short.parseShort(xmlParser.getValueOf("CreateVolBlock"))));
			}
		}
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISReplicateVolume", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISReplicateVolume", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}

    /**
     * Get the replication report.  
    */
    public void NGOISReplicationReport( String cabinetName, // (I)
									    String   startDate,      // (I)
								        String   endDate,        // (I)
								        Vector volumes,      // (O)
								        Vector volRepSites,  // (O)
								        Vector docsPerVolPerSite,   // (O) docList per Vol/Site
								        Vector docsPerVolBtwDates	// (O) docList per Vol/Site btw Dates
								        )        throws JtsException
	{
		// Fills four report lists for a date range. There is no status holder, so the caller
		// learns of an unraised error only through the lists keeping their old contents.
		String methodName = new String("NGOISReplicationReport");
        XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
        StringBuffer inputBuffer = new StringBuffer();
        inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
        int err = 0;
        String errStr = new String();
        int noOfVolumes = 0, noOfVolRepSites = 0, noOfDocsPerVol = 0, noOfDocsPerVolBtwDates = 0;
		
		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("StartDate", startDate));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("EndDate", endDate));
			inputBuffer.append(xMLFileProcessor.CloseInputFile());
	
			xMLFileProcessor.WriteFile(inputBuffer.toString());			
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);

			XMLParser xMLParser = new XMLParser(response);
			err = xMLParser.getErrorCode();
			errStr = xMLParser.getErrorMessage();

			// Only 0 fills the lists. -1 is raised in finally. A code of 1100 or more returns
			// normally with all four Vectors unchanged.
			if ( err == 0 )
			{
				// Each count tag is parsed as an int and sizes its own list. The lists are filled
				// in order, so a failure in a later one leaves the earlier ones already replaced.
				Enumeration listEnum = xMLParser.getVolumeHomesite(Integer.parseInt(xMLParser.getValueOf("NoOfVolumes"))).elements();
				volumes.removeAllElements();
	
				while(listEnum.hasMoreElements())
					volumes.addElement((JPDBISVolume)listEnum.nextElement());
	
				listEnum = xMLParser.getVolRepList(Integer.parseInt(xMLParser.getValueOf("NoOfVolRepSites"))).elements();
				volRepSites.removeAllElements();
	
				while(listEnum.hasMoreElements())
					volRepSites.addElement((JPDBISVolReplica)listEnum.nextElement());
	
				// Two lists hold JPDBISReplicateDoc entries: one per volume and site, and one
				// limited to the dates sent.
				listEnum = xMLParser.getDocListPerVolPerSite(Integer.parseInt(xMLParser.getValueOf("NoOfDocsPerVol"))).elements();
				docsPerVolPerSite.removeAllElements();
	
				while(listEnum.hasMoreElements())
					docsPerVolPerSite.addElement((JPDBISReplicateDoc)listEnum.nextElement());
	
				listEnum = xMLParser.getDocListPerVolPerSiteBtwDates(Integer.parseInt(xMLParser.getValueOf("NoOfDocsPerVolBtwDates"))).elements();
				docsPerVolBtwDates.removeAllElements();
	
				while(listEnum.hasMoreElements())
					docsPerVolBtwDates.addElement((JPDBISReplicateDoc)listEnum.nextElement());
			} // err==0;
		} 
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISReplicationReport", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISReplicationReport", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}
	
	

	/**
	 * Get the list of Volume Blocks which are Locked for Replication.  
	*/
	public void NGOISGetLockedVolBlockList(	String cabinetName, // (I)
											JPDBInteger numberOfVolBlocks, // (O)
											Vector lockedVolBlocks	 //(O) Array of Volume Block ids
										   )	throws JtsException
	{
		// Lists the volume blocks that are locked for replication. There is no status holder, and
		// the outputs are filled only on 0.
		String methodName = new String("NGOISGetLockedVolBlockList");
		XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		
		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.CloseInputFile());

			xMLFileProcessor.WriteFile(inputBuffer.toString());			
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);

			XMLParser xMLParser = new XMLParser(response);
			err = xMLParser.getErrorCode();
			errStr = xMLParser.getErrorMessage();

			if ( err == 0 )
			{
				// The count is assigned directly to value and then sizes the list read from the
				// reply.
				numberOfVolBlocks.value = Integer.parseInt(xMLParser.getValueOf("NoOfVolumeBlocks"));
				Enumeration blockEnum = xMLParser.getlockVolBlockList(numberOfVolBlocks.value).elements();
				lockedVolBlocks.removeAllElements();

				while(blockEnum.hasMoreElements())
					lockedVolBlocks.addElement((JPDBISVolBlockList)blockEnum.nextElement());
			}
		} 
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetLockedVolBlockList", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISGetLockedVolBlockList", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}

	/**
	 * Add a document.  
	*/
	public void NGOISAddDocument( String cabinetName,       // (I)
								  short	   volumeIndex,       // (I)
								  int	   documentSize ,     // (I)
								  String   userIndex,         // (I)
								  JPDBInteger	   documentIndex,     // (O)
								  JPDBInteger	   volBlockIndex,     // (O)
								  JPDBString	   volBlockPath,      // (O)
								  JPDBInteger	   documentOffset,    // (O)
								  JPDBString	   volumeName,        // (O)
								  JPDBShort	   volBlockSize,      // (O)
								  JPDBChar	       replicateType,     // (O)
								  JPDBShort		   siteId,            // (O)
								  JPDBString	   siteAddress,       // (O)
								  JPDBShort		   portId,            // (O)
								  JPDBInteger	   errorCodeOut,      // (O)
                                  String transactionRequired         //(I)
								)                throws JtsException
	{
		// NGOISAddDocument overload that adds a TransactionRequired input. Its handling of 0 and
		// 60040 matches the overload without that input.
		if (CImageServer.DebugLog.isDebugEnabled())
		{
			CImageServer.DebugLog.debug("NGOISAddDocument = After entering NGOISAddDocument:" + "\r\n\t<VolumeId>" + volumeIndex + "</VolumeId> <DocSize>" + documentSize + "</DocSize>");
		}
		
		String methodName = new String("NGOISAddDocument");
		XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		Object result = null;
		
		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("DocumentSize", String.valueOf(documentSize)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("UserIndex", userIndex));
			// transactionRequired is written exactly as passed. It is appended last, after the
			// user index.
			inputBuffer.append(xMLFileProcessor.WriteValueOf("TransactionRequired", transactionRequired));

			inputBuffer.append(xMLFileProcessor.CloseInputFile());
			xMLFileProcessor.WriteFile(inputBuffer.toString());			
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);

			XMLParser xMLParser = new XMLParser(response);
			err = xMLParser.getErrorCode();
			errStr = xMLParser.getErrorMessage();

			if ( err == 0 || err == -1 || Math.abs(err) >= 50000 )
			{
				errorCodeOut.copy(new JPDBInteger(xMLParser.getErrorCode(),errStr));

				// The placement details are filled for 0 and 60040. For -1 and other codes of
				// 50000 or more only errorCodeOut changes.
				if(err == 0 || err == 60040)
				{
					documentIndex.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("DocumentIndex"))));
					volBlockIndex.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("VolBlockIndex"))));
					volBlockPath.copy(new JPDBString(xMLParser.getValueOf("VolBlockPath")));
					documentOffset.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("DocumentOffset"))));
					volumeName.copy(new JPDBString(xMLParser.getValueOf("VolumeName")));
					volBlockSize.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("VolBlockSize"))));

					String tempString = xMLParser.getValueOf("ReplicateType");
					if ( tempString != null && !tempString.equals("") ) 
						replicateType.copy(new JPDBChar(tempString.charAt(0)));

					siteId.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("SiteId"))));
					siteAddress.copy(new JPDBString(xMLParser.getValueOf("SiteAddress")));
					portId.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("PortId"))));
				}
			}

			if (CImageServer.DebugLog.isDebugEnabled())
			{
				CImageServer.DebugLog.debug("NGOISAddDocument = Before returning from NGOISAddDocument:" + "\r\n\t<VolumeId>" + volumeIndex + "</VolumeId> <DocSize>" + documentSize + "</DocSize>");
			}
		}
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISAddDocument", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISAddDocument", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}

	/**
	 * Add a document with volume block creation.  
	*/
	public void NGOISAddDocWithVolBlockCreation(String cabinetName,       // (I)
									      short	   volumeIndex,       // (I)
									      int	   documentSize ,     // (I)
									      String   userIndex,         // (I)
										  int	   volBlockId,        // (I)
									      JPDBInteger	   documentIndex,     // (O)
									      JPDBInteger	   volBlockIndex,     // (O)
									      JPDBString	   volBlockPath,      // (O)
									      JPDBInteger	   documentOffset,    // (O)
									      JPDBString	   volumeName,        // (O)
									      JPDBShort	   volBlockSize,      // (O)
									      JPDBChar	       replicateType,     // (O)
									      JPDBShort		   siteId,            // (O)
									      JPDBString	   siteAddress,       // (O)
									      JPDBShort		   portId,            // (O)
									      JPDBInteger	   errorCodeOut,      // (O)
                                          String transactionRequired         //(I)
									    )                throws JtsException
	{
		// Transaction-aware form of NGOISAddDocWithVolBlockCreation. Like the older form, every
		// copied code fills the placement holders.
		if (CImageServer.DebugLog.isDebugEnabled())
		{
			CImageServer.DebugLog.debug("NGOISAddDocWithVolBlockCreation = After entering NGOISAddDocWithVolBlockCreation:" +
							"\r\n\t<VolumeId>" + volumeIndex + "</VolumeId> <DocSize>" + documentSize +
							"</DocSize> <VolBlockId>" + volBlockId + "</VolBlockId>");
		}

		String methodName = new String("NGOISAddDocWithVolBlockCreation");
		XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		Object result = null;

		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("VolumeIndex", String.valueOf(volumeIndex)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("DocumentSize", String.valueOf(documentSize)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("UserIndex", userIndex));
			// The block id is sent before TransactionRequired, so the tag order differs from
			// NGOISAddDocument only by this extra value.
			inputBuffer.append(xMLFileProcessor.WriteValueOf("VolBlockId", String.valueOf(volBlockId)));
			inputBuffer.append(xMLFileProcessor.WriteValueOf("TransactionRequired", transactionRequired));

			inputBuffer.append(xMLFileProcessor.CloseInputFile());
			xMLFileProcessor.WriteFile(inputBuffer.toString());

			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding); 

			XMLParser xMLParser = new XMLParser(response);
			err = xMLParser.getErrorCode();
			errStr = xMLParser.getErrorMessage();

			if ( err == 0 || err == -1 || Math.abs(err) >= 50000 )
			{
				errorCodeOut.copy(new JPDBInteger(xMLParser.getErrorCode(),errStr));
				// Read for every copied code, so a -1 or 50000-range reply without a numeric
				// DocumentIndex ends as -1000 after errorCodeOut has been set.
				documentIndex.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("DocumentIndex"))));
				volBlockIndex.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("VolBlockIndex"))));
				volBlockPath.copy(new JPDBString(xMLParser.getValueOf("VolBlockPath")));
				documentOffset.copy(new JPDBInteger(Integer.parseInt(xMLParser.getValueOf("DocumentOffset"))));
				volumeName.copy(new JPDBString(xMLParser.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("VolBlockSize"))));

				String tempString = xMLParser.getValueOf("ReplicateType");
				if ( tempString != null && !tempString.equals("") ) 
					replicateType.copy(new JPDBChar(tempString.charAt(0)));

				siteId.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("SiteId"))));
				siteAddress.copy(new JPDBString(xMLParser.getValueOf("SiteAddress")));
				portId.copy(new JPDBShort(Short.parseShort(xMLParser.getValueOf("PortId"))));
			}

			if (CImageServer.DebugLog.isDebugEnabled())
			{
				CImageServer.DebugLog.debug("NGOISAddDocWithVolBlockCreation = Before returning from NGOISAddDocWithVolBlockCreation:" +
									"\r\n\t<VolumeId>" + volumeIndex + "</VolumeId> <DocSize>" + documentSize +
									"</DocSize> <VolBlockId>" + volBlockId + "</VolBlockId>");
			}
		}
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISAddDocWithVolBlockCreation", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISAddDocWithVolBlockCreation", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}
	
	/**
	 * Get the Version of OIS.  
	*/
	public void NGOISGetVersion(String cabinetName, // (I)
						  JPDBInteger buildVersion,	// (O) Build Version OIS	
						  JPDBInteger errorCodeOut      // (O) Error Code	
						)                   throws JtsException
	{
		// Asks the server for its build version number.
		String methodName = new String("NGOISGetVersion");
		XMLFileProcessor xMLFileProcessor = new XMLFileProcessor();
		StringBuffer inputBuffer = new StringBuffer();
		inputBuffer.append(xMLFileProcessor.CreateInputFile(methodName));
		int err = 0;
		String errStr = new String();
		
		try
		{
			inputBuffer.append(xMLFileProcessor.WriteValueOf("CabinetName", cabinetName));
			inputBuffer.append(xMLFileProcessor.CloseInputFile());
			xMLFileProcessor.WriteFile(inputBuffer.toString());
			String response = jtsConnect.execute(inputBuffer.toString(), JTSEncoding);
			XMLParser xmlParser = new XMLParser(response);
			err = xmlParser.getErrorCode();
			errStr = xmlParser.getErrorMessage();

			if ( err == 0 || err == -1 || Math.abs(err) >= 50000 )
			{
				errorCodeOut.copy(new JPDBInteger(xmlParser.getErrorCode(),errStr));
				// BuildVersion is parsed as an int for every copied code.
				buildVersion.copy(new JPDBInteger(Integer.parseInt(xmlParser.getValueOf("BuildVersion"))));
			}
			
		}
		catch (Exception ex)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVersion", ex);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(ex);
			errStr = buf.toString();
		}
		catch (Error erNN) 
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVersion", erNN);
			err = -1000;
			StringBuffer buf = new StringBuffer();
			buf.append(erNN);
			errStr = buf.toString();
		}
		finally 
		{
			if (Math.abs(err) < 1100 && Math.abs(err)>0)
			{
				throw new JtsException(err,errStr);
			}
		}
	}
	
	
	
	
	/**
	 * Description : Gets the volume block list used for compaction.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iVolIdx		Index of the Volume.
	 * @param    iSiteId		Site Id. 
	 * @param    sStartTime 	Search within the start and end time.
	 * @param    sEndTime		Search within the start and end time.
	 * @param    iStartNum		Start record from which records are to be retrieved.
	 * @param    iNoOfRecords	Number of records to be fetched.
	 * @param    lNoOfBlocks	Number of blocks returned.
	 * @param    lErrorCode     Error Code returned by the server.
	 * @param    lRecordFetched	Number of records fetched.
	 * @param    lTotalRecords	Total number of records.
	 * @param    vReq			Receives the JPDBFragment entries.
	 *
	 * @exception JtsException
	 */
	
	public void NGOISGetVolBlockListForCompaction(	String sCabName,
													short iVolIdx,
													short iSiteId,
													String sStartTime,
													String sEndTime,
													int iStartNum,
													int iNoOfRecords,
													JPDBInteger lNoOfBlocks,
													JPDBInteger lErrorCode,
													JPDBInteger lRecordFetched,
													JPDBInteger lTotalRecords,
													Vector vReq) throws JtsException
	{
	
		// Paged, date-bounded listing of blocks for compaction. StartIndex and NoOfRecordsToFetch
		// select the page.
		String	sRequest;
		String sFuncName	= new String("NGOISGetVolBlockListForCompaction");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("VolumeIndex",String.valueOf(iVolIdx)));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("StartDate",sStartTime));
			sBuf.append(oXmlInputFile.WriteValueOf("EndDate",sEndTime));
			sBuf.append(oXmlInputFile.WriteValueOf("StartIndex",String.valueOf(iStartNum)));
			sBuf.append(oXmlInputFile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(iNoOfRecords)));
			
			
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			// sRequest is reused to hold the reply text once the request has been sent.
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
							
				if(iOutLibErr == 0)
				{
					// The three counts are read only on 0. NoOfBlocks sizes the fragment list, and
					// TotalNoOfRecords goes into lTotalRecords.
					lNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(oXmlParser.getValueOf("NoOfBlocks"))));
					
					lRecordFetched.copy(	new JPDBInteger(
									Integer.parseInt(oXmlParser.getValueOf("NoOfRecordsFetched"))));
											
					lTotalRecords.copy(new JPDBInteger(
									Integer.parseInt(oXmlParser.getValueOf("TotalNoOfRecords"))));
					
					
					// The int count is passed to getFragmentList without narrowing.
					Enumeration oEnumReq	= oXmlParser.getFragmentList(lNoOfBlocks.value).elements();
					vReq.removeAllElements();
					while(oEnumReq.hasMoreElements())
					{
						vReq.addElement((JPDBFragment)oEnumReq.nextElement());
					}
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockListForCompaction",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolBlockListForCompaction",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
		
	/**
	 * Description : Gets the volume block list used for compaction, with a sort order and order type.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iVolIdx		Index of the Volume.
	 * @param    iSiteId		Site Id. 
	 * @param    sStartTime 	Search within the start and end time.
	 * @param    sEndTime		Search within the start and end time.
	 * @param    iStartNum		Start record from which records are to be retrieved.
	 * @param    iNoOfRecords	Number of records to be fetched.
	 * @param    iSortOrder		Sort order.
	 * @param    cOrderType		Order type.
	 * @param    lNoOfBlocks	Number of blocks returned.
	 * @param    lErrorCode     Error Code returned by the server.
	 * @param    lRecordFetched	Number of records fetched.
	 * @param    lTotalRecords	Total number of records.
	 * @param    vReq			Receives the JPDBFragment entries.
	 *
	 * @exception JtsException
	 */
	public void NGOISGetVolBlockListForCompaction(	String sCabName,
													short iVolIdx,
													short iSiteId,
													String sStartTime,
													String sEndTime,
													int iStartNum,
													int iNoOfRecords,
													int iSortOrder,
													char cOrderType,
													JPDBInteger lNoOfBlocks,
													JPDBInteger lErrorCode,
													JPDBInteger lRecordFetched,
													JPDBInteger lTotalRecords,
													Vector vReq) throws JtsException
	{
	
		// Adds a sort order and an order type to the compaction listing. The reply is handled
		// exactly as in the overload above.
		String	sRequest;
		String sFuncName	= new String("NGOISGetVolBlockListForCompaction");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("VolumeIndex",String.valueOf(iVolIdx)));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("StartDate",sStartTime));
			sBuf.append(oXmlInputFile.WriteValueOf("EndDate",sEndTime));
			sBuf.append(oXmlInputFile.WriteValueOf("StartIndex",String.valueOf(iStartNum)));
			sBuf.append(oXmlInputFile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(iNoOfRecords)));
			// These go out under SortOrder and OrderType, capitalised unlike the sortorder tag of
			// NGOISGetVolBlocksList. The order type char is sent as one character.
			sBuf.append(oXmlInputFile.WriteValueOf("SortOrder",String.valueOf(iSortOrder)));
			sBuf.append(oXmlInputFile.WriteValueOf("OrderType",String.valueOf(cOrderType)));
			
			
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
							
				if(iOutLibErr == 0)
				{
					lNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(oXmlParser.getValueOf("NoOfBlocks"))));
					
					lRecordFetched.copy(	new JPDBInteger(
									Integer.parseInt(oXmlParser.getValueOf("NoOfRecordsFetched"))));
											
					lTotalRecords.copy(new JPDBInteger(
									Integer.parseInt(oXmlParser.getValueOf("TotalNoOfRecords"))));
					
					
					Enumeration oEnumReq	= oXmlParser.getFragmentList(lNoOfBlocks.value).elements();
					vReq.removeAllElements();
					while(oEnumReq.hasMoreElements())
					{
						vReq.addElement((JPDBFragment)oEnumReq.nextElement());
					}
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockListForCompaction",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolBlockListForCompaction",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}

	
	/**
	 * Description : Gets the address and port of the Web Process for a site.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iSiteId		Site Id.
	 * @param    sWebIpAddress	Web address sent with the request.	
	 * @param    iWebPort		Web port sent with the request.
	 * @param    iWebProcessId	Web Process Id. 
	 * @param    RetWebIPAddress Address of the Web Server.
	 * @param    RetPort		Port Number of the Web Server, -1 if none is returned.
	 * @param    lErrorCode     Error Code returned by the server.
	 *
	 * @exception JtsException
	 */
	public void NGOISWebProcessForSite(	String sCabName,
										short iSiteId,
										String sWebIpAddress,
										short iWebPort,
										short iWebProcessId,
										JPDBString RetWebIPAddress,
										JPDBShort RetPort,
										JPDBInteger lErrorCode)throws JtsException
	{
	
		// Sends a site's web address, port and process id, and returns the address and port the
		// reply gives for that site.
		String	sRequest;
		String sFuncName	= new String("NGOISWebProcessForSite");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			// The tags Siteid and WebProcessid use a lowercase id, unlike the SiteId tag used
			// elsewhere.
			sBuf.append(oXmlInputFile.WriteValueOf("Siteid",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("WebAddress",sWebIpAddress));
			sBuf.append(oXmlInputFile.WriteValueOf("WebPort",String.valueOf(iWebPort)));
			sBuf.append(oXmlInputFile.WriteValueOf("WebProcessid",String.valueOf(iWebProcessId)));
			
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr		= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
				if(iOutLibErr == 0)
				{
					RetWebIPAddress.copy(new JPDBString(oXmlParser.getValueOf("WebAddress")));
					String m_sTemp  =  oXmlParser.getValueOf("WebPort");				
					
					// An empty WebPort gives -1 in place of a parse. A null value is not equal to
					// "" and goes on to parseShort, which throws NumberFormatException and ends
					// the call as -1000.
					if ("".equals(m_sTemp))
					{
						RetPort.copy(new JPDBShort((short)-1));
					}
					else
					{
						RetPort.copy(new JPDBShort(Short.parseShort(m_sTemp)));
					}
					
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISWebProcessForSite",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISWebProcessForSite",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
	
	
	/**
	 * Description : Gets the Volume List of a site, used for compaction.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iSiteId		Site Id.
	 * @param    lErrorCode     Error Code returned by the TS.
	 * @param    ltotalRecords	Total number of volume records returned.
	 * @param    vReq			Receives the JPDBISVolumeForSite entries.
	 *
	 * @exception JtsException
	 */
	public void NGOISGetVolumesInfoForSite(	String sCabName,
											short iSiteId,
											JPDBInteger lErrorCode,
											JPDBInteger ltotalRecords,
											Vector vReq)throws JtsException
	{
	
		// Lists the volumes of a site for compaction as JPDBISVolumeForSite entries.
		String	sRequest;
		String sFuncName	= new String("NGOISGetVolumesInfoForSite");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
				
		// Set the Input Params
		try
		{
			
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
		
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(), sOutLibErrMesg));
				
				if(iOutLibErr == 0)
				{
					// TotalNoOfRecords, read only on 0, sizes the list read next.
					ltotalRecords.copy(new JPDBInteger(Integer.parseInt(oXmlParser.getValueOf("TotalNoOfRecords"))));
								
				
					// The int count is passed unchanged, and the Vector is emptied only after the
					// parser has built the list.
					Enumeration oEnumReq	= oXmlParser.getVolumesListforSite(ltotalRecords.value).elements();
					vReq.removeAllElements();
					while(oEnumReq.hasMoreElements())
						vReq.addElement((JPDBISVolumeForSite)oEnumReq.nextElement());
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolumesInfoForSite",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolumesInfoForSite",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
	
	
	
	/**
	 * Description : Gets information about a volume block.
	 * 
	 * @param    sCabName		Name of the Cabinet.
	 * @param    iVolIdx		Volume Index.
	 * @param    iSiteId		Site Id.
	 * @param    iVolBlockId	Volume Block Id.
	 * @param    Version		Version of the block.	
	 * @param    VolBlockHeader	Volume block header.
	 * @param    iOldVolumeId   Old Volume Id.
	 * @param    iDiskId		Disk Id.
	 * @param    lErrorCode     Error Code returned by the server.
	 *
	 * @exception JtsException
	 */
	public void NGOISGetVolBlockInfo(	String sCabName,
										short iVolIdx,
										short iSiteId,
										int iVolBlockId,
										JPDBString Version,
										JPDBShort VolBlockHeader,
										JPDBShort iOldVolumeId,
										JPDBShort iDiskId,
										JPDBInteger lErrorCode)throws JtsException
	{
	
		// Reads one block's version, header size, old volume id and disk id.
		String	sRequest;
		String sFuncName	= new String("NGOISGetVolBlockInfo");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("VolumeIndex",String.valueOf(iVolIdx)));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("VolBlockId",String.valueOf(iVolBlockId)));
			
			
			
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
				if(iOutLibErr == 0)
				{
					// Read only on 0. The three numeric fields must parse as shorts.
					Version.copy(new JPDBString(oXmlParser.getValueOf("Version")));
					VolBlockHeader.copy(new JPDBShort(Short.parseShort(oXmlParser.getValueOf("VolBlockHeader"))));
					iOldVolumeId.copy(new JPDBShort(Short.parseShort(oXmlParser.getValueOf("OldVolumeId"))));
					iDiskId.copy(new JPDBShort(Short.parseShort(oXmlParser.getValueOf("DiskId"))));
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetVolBlockInfo",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetVolBlockInfo",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
	
	
	/**
	 * Description : Gets the total and free sizes of the volumes, used for pre compaction.
	 * 
	 * @param    sCabName					Name of the Cabinet.
	 * @param    lErrorCode     			Not set by this command.
	 * @param    ltotalPrecomComapRecords	Receives the total size entries.
	 * @param    lFreePrecomComapRecords	Receives the free size entries.
	 * @param    lRecTotal    				Number of entries returned for total volume size.
	 * @param    lRecFree					Number of entries returned for free volume size.
	 *
	 * @exception JtsException
	 */
	public void NGOISGetPreCompactionInfo(	String sCabName,
			JPDBInteger lErrorCode,
			Vector ltotalPrecomComapRecords,
			Vector lFreePrecomComapRecords,
			JPDBInteger lRecTotal,
			JPDBInteger lRecFree
			)throws JtsException
	{
		// Fetches the total-size and free-size lists used before compaction. Only a 0 reply fills
		// anything.
		String	sRequest;
		String sFuncName	= new String("NGOISGetPreCompactionInfo");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		int index1 = 0;
		int index2 = 0;
		
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
			
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0)
			{
				
				// The total-size count is copied before its list is read. For any code that is not
				// thrown, both counts and both lists keep their old values.
				int iRecTotal = Integer.parseInt(oXmlParser.getValueOf("NoOfRecordsforTotalSize"));
				lRecTotal.copy(new JPDBInteger(iRecTotal));
								
				
				Enumeration oEnumVol1	= oXmlParser.getSiteVolumeTotalSize(iRecTotal).elements();
				ltotalPrecomComapRecords.removeAllElements();
				while(oEnumVol1.hasMoreElements())
				{
					ltotalPrecomComapRecords.addElement((JPDBISReplicateDoc)oEnumVol1.nextElement());
				}
				
				// The free-size side is read after the total side is complete, so a failure here
				// leaves the total count and list already replaced while the free side keeps its
				// old values.
				int iRecFree = Integer.parseInt(oXmlParser.getValueOf("NoOfRecordsforFreeSize"));
				lRecFree.copy(new JPDBInteger(iRecFree));
								
				
				Enumeration oEnumVol2	= oXmlParser.getSiteVolumeFreeSize(iRecFree).elements();
				lFreePrecomComapRecords.removeAllElements();
				while(oEnumVol2.hasMoreElements())
				{
					lFreePrecomComapRecords.addElement((JPDBISReplicateDoc)oEnumVol2.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISGetPreCompactionInfo",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISGetPreCompactionInfo",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
		}
		return;
	}
	
	
	/**
	 * Description : Fetches the compaction audit report of a volume.
	 * 
	 * @param    sCabName			Name of the Cabinet.
	 * @param    iVolIdx			Volume Index.
	 * @param    iSiteId			Site Id. 
	 * @param    sStartTime			Search within the start and end time.
	 * @param    sEndTime			Search within the start and end time.	
	 * @param    lErrorCode     	Error Code returned by the server.
	 * @param    countFragment		Number of fragments returned.
	 * @param    vACLAuditRecords 	Receives the JPDBFragmentComp entries.
	 *
	 * @exception JtsException
	 */
	
	public void NGOISFetchAuditReport(	String sCabName,
										short iVolIdx,
										short iSiteId,
										String sStartTime,
										String sEndTime,
										JPDBInteger lErrorCode,
										JPDBInteger countFragment,
										Vector vACLAuditRecords) throws JtsException
	{
	
		// Fetches a volume's compaction audit records for a date range as JPDBFragmentComp
		// entries.
		String	sRequest;
		String sFuncName	= new String("NGOISFetchAuditReport");
		XMLFileProcessor oXmlInputFile = new XMLFileProcessor();
		StringBuffer	sBuf	= new StringBuffer();
		sBuf.append(oXmlInputFile.CreateInputFile(sFuncName));
		int iOutLibErr	= 0;
		String sOutLibErrMesg	= new String("");	
		
		// Set the Input Params
		try
		{
			sBuf.append(oXmlInputFile.WriteValueOf("CabinetName",sCabName));
			sBuf.append(oXmlInputFile.WriteValueOf("VolumeIndex",String.valueOf(iVolIdx)));
			sBuf.append(oXmlInputFile.WriteValueOf("ClientSite",String.valueOf(iSiteId)));
			sBuf.append(oXmlInputFile.WriteValueOf("StartDate",sStartTime));
			sBuf.append(oXmlInputFile.WriteValueOf("EndDate",sEndTime));
			
												
			sBuf.append(oXmlInputFile.CloseInputFile());
			oXmlInputFile.WriteFile(sBuf.toString());
		
			// Send the request to the TS
			sRequest = sBuf.toString();
			sRequest = jtsConnect.execute(sRequest,JTSEncoding);
			
			XMLParser oXmlParser	= new XMLParser(sRequest);
			iOutLibErr	= oXmlParser.getErrorCode();
			sOutLibErrMesg	= oXmlParser.getErrorMessage();
						
			// Parse the response if no error has occurred.
			if(iOutLibErr == 0 || iOutLibErr == -1 || Math.abs(iOutLibErr) >= 50000)
			{
				lErrorCode.copy(new JPDBInteger(oXmlParser.getErrorCode(),sOutLibErrMesg));
				
				if(iOutLibErr == 0)
				{
					// The count tag is the lowercase countFragment, read only on 0. It sizes the
					// list passed to getCompFragmentList.
					countFragment.copy(new JPDBInteger(Integer.parseInt(oXmlParser.getValueOf("countFragment"))));
									
					Enumeration oEnumReq	= oXmlParser.getCompFragmentList(countFragment.value).elements();
					// Emptied after the parser has built the list and then refilled in the
					// parser's order.
					vACLAuditRecords.removeAllElements();
					while(oEnumReq.hasMoreElements())
					{
						vACLAuditRecords.addElement((JPDBFragmentComp)oEnumReq.nextElement());
					}
				}
			}
		}			
		catch(Exception e)
		{
			CImageServer.JerrLog.debug("Exception in NGOISFetchAuditReport",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		catch(Error e)
		{
			CImageServer.JerrLog.debug("Error in NGOISFetchAuditReport",e);
			iOutLibErr = -1000;
			StringBuffer sErrMsg = new StringBuffer();
			sErrMsg.append(e);
			sOutLibErrMesg	= sErrMsg.toString();
		}
		finally
		{
			if(Math.abs(iOutLibErr) < 1100 && Math.abs(iOutLibErr) > 0)
				throw new JtsException(iOutLibErr,sOutLibErrMesg);		
	
		}
		return;
		
	}
	
			
} // JtsImgSrvr
