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

/*
 * Constructors, connection handling, and the site and volume service calls
 * that build an XML request, send it over the connection, and copy the parsed
 * reply into the caller's output holders.
 */
public class JtsImgSrvr {
    /**
     * Default character encoding used when sending requests. It is replaced only by the
     * constructors that take an encoding.
     */
    private String JTSEncoding = "ISO8859_1";
    /**
     * Null until a connecting constructor or an NGOConnectToServer call sets it. The service calls
     * and NGOCloseConnection rely on it being set.
     */
    public JtsConnection jtsConnect = null;

    public JtsImgSrvr(JtsConnection jtsConnect, String encoding) {
        this.jtsConnect = jtsConnect;
        JTSEncoding = encoding;
    }

    public JtsImgSrvr(String encoding) {
        JTSEncoding = encoding;
    }

    public JtsImgSrvr(JtsConnection jtsConnect) {
        this.jtsConnect = jtsConnect;
    }

    public JtsImgSrvr() {
    }

    /**
     * Any exception, including the one raised when no connection exists yet, is reported as false
     * and not thrown.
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
        try {
            // The field is replaced only if the constructor returns. On failure the previous
            // connection, if any, stays in place. Success always returns 0.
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
            // Port and timeout are given as strings and are handed unchanged to the connection. A
            // failure leaves the previous connection field unchanged.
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
            // The connection uses its own default port and timeout. A failure leaves the previous
            // connection field unchanged.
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
        try {
            // Any failure, including the case where no connection exists, is silently ignored, so
            // the caller cannot tell whether the timeout took effect.
            jtsConnect.setTimeOut(timeout);
        } catch (Exception t) {
        }
    }

    /**
     * Closes the connection this JtsImgSrvr has to the image server.
     */
    public boolean NGOCloseConnection() {
        // No exception handling here, so calling this before a connection exists throws
        // NullPointerException.
        return jtsConnect.disConnect();
    }

    /**
     * Registers the site with Image Server
     */
    public void NGOISRegisterSite(String cabName, String siteAddress, short portId, String siteName,
            JPDBShort siteId, JPDBInteger result) throws JtsException {

        final String op = new String("NGOISRegisterSite");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        // Each request is the opening produced for the operation name, then the name/value fields,
        // then the closing part. The order matters because CloseInputFile must come last.
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabName));
            inputXml.append(log.WriteValueOf("SiteAddress", siteAddress));
            inputXml.append(log.WriteValueOf("PortId", String.valueOf(portId)));
            inputXml.append(log.WriteValueOf("SiteName", siteName));

            inputXml.append(log.CloseInputFile());
            // The complete request is handed to WriteFile before it is sent, so the request text
            // is passed on even when execute later fails.
            log.WriteFile(inputXml.toString());

            // The request is encoded with JTSEncoding. Unless a constructor set it, that is
            // ISO8859_1. Throws if no connection has been made, and the call then reports -1000.
            String output = jtsConnect.execute(inputXml.toString(), JTSEncoding);

            XMLParser opdata = new XMLParser(output);

            JTSerrorCode = opdata.getErrorCode();
            errorMessage = opdata.getErrorMessage();

            // Only copy data into JPDB variable list if there was
            // no connection error.
            if (((JTSerrorCode == 0) ||
                    (JTSerrorCode == -1) ||
                    (Math.abs(JTSerrorCode) >= 50000))) {
                // Result is copied before SiteId is parsed. If SiteId is missing or outside the
                // short range (-32768 to 32767), parseShort throws. The caller then gets a
                // JtsException with code -1000 while result already holds the server's code.
                result.copy(new JPDBInteger(opdata.getErrorCode(), errorMessage));

                short snSiteId = Short.parseShort(opdata.getValueOf("SiteId"));
                siteId.copy(new JPDBShort(snSiteId));
            }
        } catch (Exception e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Exception happens then a value assigned to both.
            CImageServer.JerrLog.debug("Exception in NGOISRegisterSite", e);
            // Every failure inside the try, including parse errors and failures of the connection
            // or parser, ends up as -1000. That lies within the throw range of the finally block,
            // so it always reaches the caller as a JtsException whose message is the Throwable's
            // toString.
            JTSerrorCode = -1000 /*Exception error*/;
            StringBuffer err1 = new StringBuffer();
            err1.append(e);
            errorMessage = err1.toString();
        } catch (Error e) {
            // The ErrorCode and the ErrorMessage are Fields of the XMLTag
            // If an Error happens then a value assigned to both.
            CImageServer.JerrLog.debug("Error in NGOISRegisterSite", e);
            // Errors are handled the same way as exceptions, so even serious Throwables are
            // reported as code -1000 instead of propagating unchanged.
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
     * Changes the site properties in Image Server
     * @param siteName     The name of the site
     */
    public void NGOISChangeSiteProperty(String cabName, String siteAddress, short portId, String siteName,
            short siteId, JPDBInteger result, Vector nowVolList) throws JtsException {

        final String op = new String("NGOISChangeSiteProperty");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();
        int fNeedVolumes = 1;
        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabName));
            inputXml.append(log.WriteValueOf("SiteAddress", siteAddress));
            inputXml.append(log.WriteValueOf("PortId", String.valueOf(portId)));
            inputXml.append(log.WriteValueOf("SiteName", siteName));
            // The site id is converted to text by string concatenation, giving the same decimal
            // form as String.valueOf.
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

                // The volume list is replaced only on a clean 0. For -1 or codes of 50000 and
                // above, nowVolList keeps its previous contents even though result has been
                // updated.
                if (JTSerrorCode == 0) {
                    // fNeedVolumes is 1, so the first argument is (short) 1. The second argument
                    // is passed as -1 exactly as shown.
                    Vector vtor = opdata.getISAddressList((short) new JPDBInteger(fNeedVolumes).value, -1);
                    Enumeration enu = vtor.elements();
                    // The caller's vector is cleared before refilling, so its old contents are
                    // lost even if the reply list is empty. Every element is cast to
                    // JPDBISAddress, and a different type ends as code -1000.
                    nowVolList.removeAllElements();
                    while (enu.hasMoreElements()) {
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

        final String op = new String("NGOISCheckSite");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabName));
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

                // Site address and port are also copied for -1 and for codes of 50000 and above,
                // so the reply is expected to carry them in those cases too.
                String sSiteAddress = opdata.getValueOf("SiteAddress");
                siteAddress.copy(new JPDBString(sSiteAddress));

                // PortId is parsed after siteAddress has been copied. A bad PortId therefore
                // leaves siteAddress updated and portNum unchanged before -1000 is thrown.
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

        final String op = new String("NGOISCreateVolume");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabName));
            inputXml.append(log.WriteValueOf("ClientSite", String.valueOf(clientSite)));
            inputXml.append(log.WriteValueOf("VolumeName", volName));
            inputXml.append(log.WriteValueOf("VolBlockSize", String.valueOf(blockSize)));
            inputXml.append(log.WriteValueOf("VolBlockPath", blockPath));
            // The replication type travels as a single character. For example, 'R' is sent as the
            // one-letter string R.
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
                // The new volume id, site address and port are filled only when the code is
                // exactly 0. For -1 or codes of 50000 and above, only result changes.
                if (JTSerrorCode == 0) {
                    // NewVolumeId and PortId must parse as shorts. Otherwise the call fails with
                    // -1000 after result has already been set.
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

                remoteSiteAdd.copy(new JPDBString(opdata.getValueOf("RemoteSiteAddress")));

                // remoteSiteAdd is copied before PortId is parsed. A bad PortId leaves the address
                // updated and portNum unchanged, then throws -1000.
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
                // Result is still filled for -1 and codes of 50000 and above, even though the
                // finally block throws for any non-zero code.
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

        final String op = new String("NGOISDeleteVolumeFromDB");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabinetName));
            // The short is boxed as an Integer before conversion, so the text sent is the same
            // decimal form that String.valueOf(short) would give.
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

        final String op = new String("NGOISDeleteVolumeReplicaFromDB");
        XMLFileProcessor log = new XMLFileProcessor();
        StringBuffer inputXml = new StringBuffer();
        inputXml.append(log.CreateInputFile(op));
        int JTSerrorCode = 0;
        String errorMessage = new String();

        try {

            inputXml.append(log.WriteValueOf("CabinetName", cabinetName));
            inputXml.append(log.WriteValueOf("VolumeIndex", String.valueOf(vidx)));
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
     * Sends the volume index for finalising. Only result is filled, following the same copy and
     * throw rules as the other calls.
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
     * Asks the server to add a replication site and path for a volume. Only result is filled,
     * following the same copy and throw rules.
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
} // JtsImgSrvr
