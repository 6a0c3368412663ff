/*
 * Installs and configures a document cabinet on the local machine by sending length-prefixed UTF-8
 * XML requests to local services over sockets and by writing server configuration files. main
 * passes nine command-line values to the constructor, which stores them and prebuilds a
 * cabinet-connect request. start then runs create, stopJboss, registerCabinet, createDSN,
 * startJboss, createImage and configureDMS in that fixed order, stopping at the first that returns
 * false. The admin requests in create go over the port 9999 socket opened by connectToServer,
 * while createImage opens the port 10000 and port 3333 sockets that configureDMS reuses through
 * the clientin and clientout fields. Failing steps set the static errormessage and print hints to
 * standard error, and exceptions that escape a step are caught in start with the same wrapper
 * message.
 */
package com.garlevel.omni.jts.install;

import ISPack.CPISRegisterTxn;
import ISPack.CPISVolumeTxn;
import ISPack.ISUtil.JPISException;

import Jdts.DataObject.JPDBShort;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Date;

public final class InstallOD {

    /**
     * Admin connection to local port 9999, opened by connectToServer; its streams in and out carry
     * the three requests sent by create.
     */
    private Socket clientadmn = null;
    /**
     * Connection to local port 3333, opened in createImage; its streams clientin and clientout
     * carry the cabinet-level requests of both createImage and configureDMS.
     */
    private Socket client = null;
    /**
     * Connection to local port 10000, opened in createImage for the login, server-property and
     * label requests.
     */
    private Socket clientSMS = null;
    private DataInputStream in = null;
    private DataInputStream clientin = null;
    private DataInputStream clientSMSIn = null;
    private DataOutputStream out = null;
    private DataOutputStream clientout = null;
    private DataOutputStream clientSMSOut = null;
    /**
     * Values from the nine command-line arguments, set once in the constructor and inserted as-is
     * into XML requests, file paths and ini text.
     */
    private String cabinetName = null;
    private String dataBaseIP = null;
    private String databasePort = null;
    private String userName = null;
    private String userPassWord = null;
    private String jbossPath = null;
    private String cdKey = null;
    private String jbossInstanceName = null;
    private String dataBaseType = null;
    /**
     * Cabinet-connect request built once in the constructor and sent twice on the port 3333
     * connection, first from createImage and again from configureDMS, whose reply supplies the
     * session id.
     */
    StringBuffer strConnectCab = null;
    /**
     * Static, so the message of the last failure can be read by any caller after start returns
     * false, and it is shared by every instance.
     */
    public static String errormessage = null;
    private String tempErrorMsg = null;
    /**
     * Status code parsed from the most recent reply; 0 means the request succeeded.
     */
    int dbStatus = 0;

    /**
     * Only stores the arguments and builds strConnectCab; no connection is opened here, so start
     * must be called to do any work. The cabinet name is embedded in the connect request at this
     * point, so a later change to the field would not reach that request.
     */
    public InstallOD(String cabinetName, String dataBaseIP, String databasePort, String userName, String userPassWord, String jbossPath, String cdKey, String jbossInstanceName,String dataBaseType) {

        this.cabinetName = cabinetName;
        this.dataBaseIP = dataBaseIP;
        this.databasePort = databasePort;
        this.userName = userName;
        this.userPassWord = userPassWord;
        this.jbossPath = jbossPath;
        this.cdKey = cdKey;
        this.jbossInstanceName = jbossInstanceName;
        this.dataBaseType=dataBaseType;
        strConnectCab = new StringBuffer();
        strConnectCab.append("<?xml version=\"1.0\"?>");
        strConnectCab.append("<NGOConnectCabinet_Input>");
        strConnectCab.append("<Option>NGOConnectCabinet</Option>");
        strConnectCab.append("<CabinetName>" + this.cabinetName + "</CabinetName>");
        strConnectCab.append("<UserName>supervisor</UserName>");
        strConnectCab.append("<UserPassword><SUPERVISOR_PASSWORD></UserPassword>");
        strConnectCab.append("<UserExist>N</UserExist>");
        strConnectCab.append("<UserType>U</UserType>");
        strConnectCab.append("<Locale>en-us</Locale>");
        strConnectCab.append("</NGOConnectCabinet_Input>");

    }

    // Sends the XML as a length-prefixed UTF-8 message.
    void writeXML(DataOutputStream outputStream, String xml) {
        // The character count is replaced by the byte count below because the prefix must count
        // UTF-8 bytes: for the text aé, length() is 2 but the encoded array has 3 bytes.
        int length = xml.length();
        byte[] bytes = null;
        try {
            bytes = xml.getBytes("UTF-8");
            length = bytes.length;
            // The four-byte big-endian int prefix tells getXML on the other side exactly how many
            // payload bytes follow.
            outputStream.writeInt(length);
            outputStream.write(bytes, 0, length);
            // Flushing is required because the stream wraps a BufferedOutputStream; without it the
            // request could stay in the buffer while the caller blocks waiting for a reply.
            outputStream.flush();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads one message in writeXML's format, a four-byte length followed by that many UTF-8
     * bytes, and returns the decoded text.
     */
    String getXML(DataInputStream inputStream) {
        try {
            byte[] arr = null;
            // The length read here sizes the buffer exactly; a length of 0 skips the loop and
            // yields an empty string.
            int length = inputStream.readInt();
            arr = new byte[length];
            int i = 0, bytesRead = 0;
            // read may return fewer bytes than requested, so the loop keeps filling the remaining
            // slice: for length 10, a first read of 6 bytes leaves i at 6 and the next call asks
            // for the last 4.
            while (i < length) {
                bytesRead = inputStream.read(arr, i, length - i);
                i += bytesRead;
            }
            String xml = new String(arr, "UTF-8");
            return xml;
        } catch (Exception exception) {
            exception.printStackTrace();
            // On failure the exception message is returned in place of a reply, which normally
            // lacks the Status tag, so the callers' substring parsing then throws and the error
            // reaches start's catch.
            return exception.getMessage();
        }
    }

    /**
     * Returns 1 after opening the admin connection, 0 if opening it fails, and 2 without opening
     * anything when both clientadmn and client are already set; start proceeds only on 1.
     */
    int connectToServer() {
        if (clientadmn == null || client == null) {
            try {
                // Port 9999 on the loopback address; in and out wrap its streams with buffering,
                // which is why writeXML flushes after each message.
                clientadmn = new Socket("127.0.0.1", 9999);
                in = new DataInputStream(new BufferedInputStream(clientadmn.getInputStream()));
                out = new DataOutputStream(new BufferedOutputStream(clientadmn.getOutputStream()));
                return 1;
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
                errormessage = "There is some error while connecting to Wrapper Kindly Check installation.log";
                System.err.println(errormessage);
                System.err.println("Check Admin Rights on machine, network connectivity and install again.");
                return 0;
            } catch (Exception exception) {
                errormessage = "There is some error while connecting to Wrapper Kindly Check installation.log";
                System.err.println(errormessage);
                System.err.println("Check Admin Rights on machine, network connectivity and install again.");
                exception.printStackTrace();
                return 0;
            }
        }
        return 2;
    }

    /**
     * Closes the admin socket and its streams when one was opened, printing any close error; the
     * port 3333 and port 10000 connections are left as they are.
     */
    void disconnectToServer() {
        if (clientadmn != null) {
            try {
                clientadmn.close();
                in.close();
                out.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Sends three admin requests in order on the port 9999 connection, a login, the cabinet
     * creation and the association, checking each reply for Status 0 before sending the next.
     * Returns false at the first nonzero status after printing the reply's Error text; a reply
     * without the Status or Error tags makes substring throw, and that exception propagates to
     * start.
     */
    private boolean create() {

        StringBuffer strConnectToServer = new StringBuffer();
        strConnectToServer.append("<ConnectToServer_Input>");
        strConnectToServer.append("<AdminOption>ConnectToServer</AdminOption>");
        strConnectToServer.append("<ForcefulLogin>Y</ForcefulLogin>");
        strConnectToServer.append("</ConnectToServer_Input>");

        StringBuffer strCreateCabinet = new StringBuffer();
        strCreateCabinet.append("<CreateCabinet_Input>");
        strCreateCabinet.append("<AdminOption>CreateCabinet</AdminOption>");
        strCreateCabinet.append("<CabinetName>" + cabinetName + "</CabinetName>");
        strCreateCabinet.append("<CabinetType>B</CabinetType>");
        strCreateCabinet.append("<AutoVersion>N</AutoVersion>");
        // The database type is compared trimmed and case-insensitively, so " mssql " also matches.
        // For a value other than MSSQL or POSTGRES neither branch runs and EnableFts is left out,
        // as are the type-specific elements further down.
        if (dataBaseType.trim().equalsIgnoreCase("MSSQL")) {
            strCreateCabinet.append("<EnableFts>Y</EnableFts>");
        } else if (dataBaseType.trim().equalsIgnoreCase("POSTGRES")) {
            strCreateCabinet.append("<EnableFts>N</EnableFts>");
        }
        strCreateCabinet.append("<SecurityLevel>2</SecurityLevel>");
        strCreateCabinet.append("<CDKey>" + cdKey + "</CDKey>");
        strCreateCabinet.append("<Database>");
        strCreateCabinet.append("<IP>" + dataBaseIP + "</IP>");
        strCreateCabinet.append("<Port>" + databasePort + "</Port>");
        strCreateCabinet.append("<UserName>" + userName + "</UserName>");
        strCreateCabinet.append("<UserPassword>" + userPassWord + "</UserPassword>");
        // MSSQL gets a physical file name built from the cabinet name, Docs.mdf for cabinet Docs,
        // with sizes 5 and 5; POSTGRES gets an empty location with database size 20 and log size
        // 0.
        if (dataBaseType.trim().equalsIgnoreCase("MSSQL")) {
            strCreateCabinet.append("<PhysicalLocation>" + cabinetName + ".mdf</PhysicalLocation>");
            strCreateCabinet.append("<DataBaseType>MSSql</DataBaseType>");
            strCreateCabinet.append("<Comment>mssql</Comment>");
            strCreateCabinet.append("<DatabaseSize>5</DatabaseSize>");
            strCreateCabinet.append("<LogSize>5</LogSize>");
        } else if (dataBaseType.trim().equalsIgnoreCase("POSTGRES")) {
            strCreateCabinet.append("<PhysicalLocation></PhysicalLocation>");
            strCreateCabinet.append("<DataBaseType>Postgres</DataBaseType>");
            strCreateCabinet.append("<Comment>postgres</Comment>");
            strCreateCabinet.append("<DatabaseSize>20</DatabaseSize>");
            strCreateCabinet.append("<LogSize>0</LogSize>");
        }
        strCreateCabinet.append("<Service></Service>");
        strCreateCabinet.append("<RACFlag>N</RACFlag>");
        strCreateCabinet.append("<TNSName></TNSName>");
        strCreateCabinet.append("<PasswordAlgorithm>PC1</PasswordAlgorithm>");
        strCreateCabinet.append("</Database>");
        strCreateCabinet.append("</CreateCabinet_Input>");

        StringBuffer strAssociateCabinet = new StringBuffer();
        strAssociateCabinet.append("<AssociateCabinet_Input>");
        strAssociateCabinet.append("<AdminOption>AssociateCabinet</AdminOption>");
        strAssociateCabinet.append("<CabinetInfo>");
        strAssociateCabinet.append("<CabinetName>" + cabinetName + "</CabinetName>");
        strAssociateCabinet.append("<UserName>" + userName + "</UserName>");
        strAssociateCabinet.append("<UserPassword>" + userPassWord + "</UserPassword>");
        // Connection pool bounds for the associated cabinet: at least 5 and at most 25 database
        // connections.
        strAssociateCabinet.append("<MaxDBConnections>25</MaxDBConnections>");
        strAssociateCabinet.append("<MinDBConnections>5</MinDBConnections>");
        strAssociateCabinet.append("<Querytimeout>0</Querytimeout>");
        strAssociateCabinet.append("<ExpirationAge>1320000</ExpirationAge>");
        strAssociateCabinet.append("<CabinetType>B</CabinetType>");
        if (dataBaseType.trim().equalsIgnoreCase("MSSQL")) {
            strAssociateCabinet.append("<DatabaseType>mssql</DatabaseType>");
            strAssociateCabinet.append("<Comment>mssql</Comment>");
        } else if (dataBaseType.trim().equalsIgnoreCase("POSTGRES")) {
            strAssociateCabinet.append("<DatabaseType>postgres</DatabaseType>");
            strAssociateCabinet.append("<Comment>postgres</Comment>");
        }
        strAssociateCabinet.append("<IP>" + dataBaseIP + "</IP>");
        strAssociateCabinet.append("<Port>" + databasePort + "</Port>");
        strAssociateCabinet.append("<Service></Service>");
        strAssociateCabinet.append("<RACFlag>N</RACFlag>");
        strAssociateCabinet.append("<TNSName></TNSName>");
        strAssociateCabinet.append("</CabinetInfo>");
        strAssociateCabinet.append("</AssociateCabinet_Input>");

        // Each reply is read right after its request so that requests and replies stay paired on
        // the one stream.
        writeXML(out, strConnectToServer.toString());
        String outPutXML = getXML(in);
        // The 8 skips the length of "<Status>": for the reply <Status>0</Status> the start index
        // is 8 and the end index 9, giving "0". A non-numeric status makes parseInt throw.
        dbStatus = Integer.parseInt(outPutXML.substring(outPutXML.indexOf("<Status>") + 8, outPutXML.indexOf("</Status>")));
        if (dbStatus != 0) {
            // 7 is the length of "<Error>", so only the text between the tags is kept for the
            // printed message.
            tempErrorMsg = outPutXML.substring(outPutXML.indexOf("<Error>") + 7, outPutXML.indexOf("</Error>"));
            errormessage = "There is some error while connecting to Wrapper Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("The error could be = " + tempErrorMsg);
            System.err.println("Check Admin Rights on machine, network, database connectivity and database credentials then install again.");
            return false;
        }

        // Creation is sent only after the login reply returned status 0.
        writeXML(out, strCreateCabinet.toString());
        outPutXML = getXML(in);
        dbStatus = Integer.parseInt(outPutXML.substring(outPutXML.indexOf("<Status>") + 8, outPutXML.indexOf("</Status>")));

        if (dbStatus != 0) {
            tempErrorMsg = outPutXML.substring(outPutXML.indexOf("<Error>") + 7, outPutXML.indexOf("</Error>"));
            errormessage = "There is some error while creating cabinet Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("The error could be = " + tempErrorMsg);
            System.err.println("Check Admin Rights on machine, network, database connectivity and database credentials then install again.");
            return false;
        }
        // Association is sent only after creation returned status 0 and uses the same database
        // address and credentials the cabinet was created with.
        writeXML(out, strAssociateCabinet.toString());
        outPutXML = getXML(in);
        dbStatus = Integer.parseInt(outPutXML.substring(outPutXML.indexOf("<Status>") + 8, outPutXML.indexOf("</Status>")));

        if (dbStatus != 0) {
            tempErrorMsg = outPutXML.substring(outPutXML.indexOf("<Error>") + 7, outPutXML.indexOf("</Error>"));
            errormessage = "There is some error while associating cabinet Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("The error could be = " + tempErrorMsg);
            System.err.println("Check Admin Rights on machine, network, database connectivity and database credentials then install again.");
            return false;
        }

        return true;
    }

    private boolean createDSN() {
        try {

            StringBuffer TempStrBuffer = new StringBuffer();
            TempStrBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            TempStrBuffer.append("<datasources>\n");
            TempStrBuffer.append("\t<local-tx-datasource>\n");
            TempStrBuffer.append("\t\t<jndi-name>" + cabinetName.toLowerCase() + "</jndi-name>\n");
            if (dataBaseType.trim().equalsIgnoreCase("MSSQL")) {
                TempStrBuffer.append("\t\t<connection-url>jdbc:sqlserver://" + dataBaseIP + ":" + databasePort + ";DatabaseName=" + cabinetName.toLowerCase() + "</connection-url>\n");
                TempStrBuffer.append("\t\t<driver-class>com.microsoft.sqlserver.jdbc.SQLServerDriver</driver-class>\n");
            } else if(dataBaseType.trim().equalsIgnoreCase("POSTGRES")){
                TempStrBuffer.append("\t\t<connection-url>jdbc:postgresql://" + dataBaseIP + ":" + databasePort + "/" +cabinetName.toLowerCase() + "</connection-url>\n"); 
                TempStrBuffer.append("\t\t<driver-class>org.postgresql.Driver</driver-class>\n");
            }
            
            
            TempStrBuffer.append("\t\t<user-name>" + userName + "</user-name>\n");
            TempStrBuffer.append("\t\t<password>" + userPassWord + "</password>\n");

            // Query used to test whether a pooled connection is still valid.
            TempStrBuffer.append("\t\t<check-valid-connection-sql>Select 1</check-valid-connection-sql>\n");
            TempStrBuffer.append("\t</local-tx-datasource>\n");
            TempStrBuffer.append("</datasources>");
            FileOutputStream fout = null;
            
            // With a type other than MSSQL or POSTGRES, fout stays null, the write below throws a
            // NullPointerException and the catch returns false.
            if (dataBaseType.trim().equalsIgnoreCase("MSSQL")) {
                // The file is created or overwritten, so running the install again replaces an
                // earlier descriptor.
                fout = new FileOutputStream(jbossPath + "/server/" + jbossInstanceName + "/deploy/mssql-ds.xml");
            } else if(dataBaseType.trim().equalsIgnoreCase("POSTGRES")){
                fout = new FileOutputStream(jbossPath + "/server/" + jbossInstanceName + "/deploy/postgres-ds.xml");
            }
            fout.write(TempStrBuffer.toString().getBytes("UTF-8"));
            fout.flush();
            fout.close();
            fout = null;
            return true;
        } catch (Exception e) {
            errormessage = "There is some error while creating DataSource Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("Check Admin Rights on machine, network, and JBOSS Service and install again.");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes two ini files under the server's bin directory; each FileOutputStream truncates its
     * file, so earlier contents are replaced. The cabinet entry points at the local service on
     * port 3333, the same port createImage connects to later.
     */
    private boolean registerCabinet() {
        try {
            StringBuffer TempStrBuffer = new StringBuffer();
            TempStrBuffer.append(cabinetName + "$JTS=127.0.0.1$3333$1$" + cabinetName + "Site$,\n");
            // Any type other than POSTGRES writes mssql here, whereas createDSN handles only the
            // two named types.
            TempStrBuffer.append(cabinetName + (dataBaseType.trim().equalsIgnoreCase("POSTGRES") ? "=postgres\n" : "=mssql\n"));
            FileOutputStream fout = new FileOutputStream(jbossPath + "/bin/ngdbini/odwebini/odcablist.ini");
            fout.write(TempStrBuffer.toString().getBytes("UTF-8"));
            fout.flush();
            fout.close();
            // The buffer is not cleared, so admin.ini receives the two lines already written to
            // odcablist.ini followed by these two.
            TempStrBuffer.append(cabinetName + "$Site=1$" + cabinetName + "Site,\n");
            TempStrBuffer.append("Provision=00\n");
            fout = new FileOutputStream(jbossPath + "/bin/ngdbini/odwebini/admin.ini");
            fout.write(TempStrBuffer.toString().getBytes("UTF-8"));
            fout.flush();
            fout.close();

            return true;
        } catch (Exception e) {
            errormessage = "There is some error while registering cabinet Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("Check Admin Rights on machine, network, and JBOSS & Wrapper Service and install again.");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Launches the stop command and returns without waiting for it, so true means the command was
     * started, not that the service has stopped; the sleep in start gives it time. On Windows the
     * service name is Jboss followed by the instance name, while the other command does not use
     * the instance name.
     */
    private boolean stopJboss() {
        try {
            if (System.getProperty("os.name").toLowerCase().contains("windows")) {
                Runtime.getRuntime().exec("Net stop Jboss" + jbossInstanceName);
            } else {
                Runtime.getRuntime().exec("service jboss stop");
            }
            return true;
        } catch (Exception ex) {
            errormessage = "There is some error while Stopping JBOSS Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("Check Admin Rights on machine, network, and JBOSS Service and install again.");
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Launches the matching start command the same way, again without waiting; start sleeps six
     * minutes afterwards before connecting to the services.
     */
    private boolean startJboss() {
        try {
            if (System.getProperty("os.name").toLowerCase().contains("windows")) {
                Runtime.getRuntime().exec("Net start Jboss" + jbossInstanceName);
            } else {
                Runtime.getRuntime().exec("service jboss start");
            }
            return true;
        } catch (Exception ex) {
            errormessage = "There is some error while Starting JBOSS Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("Check Admin Rights on machine, network, and JBOSS Service and install again.");
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the port 10000 and port 3333 connections, then on port 10000 logs in, fetches server
     * properties and adds a label, and on port 3333 connects to the cabinet, before registering a
     * site and creating a volume through the library calls. The replies to these socket requests
     * are not checked for status, so only a failed connection or a JPISException makes this method
     * return false.
     */
    private boolean createImage() {

        StringBuffer strCreateLable = new StringBuffer();
        strCreateLable.append("<SetServerProperty_Input>");
        strCreateLable.append("<AdminOption>SetServerProperty</AdminOption>");
        strCreateLable.append("<LabelList>");
        strCreateLable.append("<Label>");
        strCreateLable.append("<Operation>A</Operation>");
        // The label name and path are both the cabinet name followed by Label, added with
        // operation A, CreateDirFlag Y and OverWrite N.
        strCreateLable.append("<LabelName>" + cabinetName + "Label</LabelName>");
        strCreateLable.append("<LabelPath>" + cabinetName + "Label</LabelPath>");
        strCreateLable.append("<CreateDirFlag>Y</CreateDirFlag>");
        strCreateLable.append("<OverWrite>N</OverWrite>");
        strCreateLable.append("</Label>");
        strCreateLable.append("</LabelList>");
        strCreateLable.append("</SetServerProperty_Input>");

        StringBuffer strGetServerProperty = new StringBuffer();
        strGetServerProperty.append("<GetServerProperty_Input>");
        strGetServerProperty.append("<AdminOption>GetServerProperty</AdminOption>");
        strGetServerProperty.append("<Flag>1000</Flag>");
        strGetServerProperty.append("</GetServerProperty_Input>");

        StringBuffer strConnect = new StringBuffer();
        strConnect.append("<ConnectToServer_Input><AdminOption>ConnectToServer</AdminOption><ForcefulLogin>Y</ForcefulLogin></ConnectToServer_Input>");

        try {

            // These sockets are kept in fields and left open because configureDMS sends its
            // requests over the port 3333 streams afterwards.
            clientSMS = new Socket("127.0.0.1", 10000);
            clientSMSIn = new DataInputStream(
                    new BufferedInputStream(clientSMS.getInputStream()));
            clientSMSOut = new DataOutputStream(
                    new BufferedOutputStream(clientSMS.getOutputStream()));
            client = new Socket("127.0.0.1", 3333);
            clientin = new DataInputStream(
                    new BufferedInputStream(client.getInputStream()));
            clientout = new DataOutputStream(
                    new BufferedOutputStream(client.getOutputStream()));
        } catch (Exception e) {
            errormessage = "There is some error while connecting to Wrapper & SMS Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("Check Admin Rights on machine, network connectivity and install again.");
            e.printStackTrace();
            return false;
        }

        // Each reply is still read after its request; leaving one unread would make the next
        // getXML return the older reply instead of the new one.
        writeXML(clientSMSOut, strConnect.toString());
        String outPutXML = getXML(clientSMSIn);
        writeXML(clientSMSOut, strGetServerProperty.toString());
        outPutXML = getXML(clientSMSIn);
        writeXML(clientSMSOut, strCreateLable.toString());
        outPutXML = getXML(clientSMSIn);
        writeXML(clientout, strConnectCab.toString());
        outPutXML = getXML(clientin);
        try {
            // Registers a site named after the cabinet plus Site, for example DocsSite, which is
            // the same site name registerCabinet wrote into odcablist.ini.
            CPISRegisterTxn.RegisterSite_MT(null, "127.0.0.1", (short) 3333, cabinetName, "127.0.0.1",
                    (short) 900, cabinetName + "Site", new JPDBShort());
            // The label string is SMS: followed by the upper-cased cabinet name and LABEL, for
            // example SMS:DOCSLABEL for cabinet Docs, while the label added above is named
            // DocsLabel.
            CPISVolumeTxn.CreateVolume_MT(null, "127.0.0.1", (short) 3333, cabinetName, (short) 1,
                    cabinetName + "Volume", (short) 50, "SMS:" + cabinetName.toUpperCase() + "LABEL", 'L', new JPDBShort());
            return true;
        } catch (JPISException ex) {
            errormessage = "There is some error while connecting to Wrapper & SMS Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("Check Admin Rights on machine, network connectivity and install again.");
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * Runs on the port 3333 connection opened by createImage, so it must come after that step. It
     * connects to the cabinet, takes UserDBId from the reply as the session id for every later
     * request, changes cabinet properties, adds two data definitions, applies the default
     * configuration and finally disconnects, returning false at the first nonzero status.
     */
    private boolean configureDMS() {

        writeXML(clientout, strConnectCab.toString());
        String outPutXML = getXML(clientin);
        dbStatus = Integer.parseInt(outPutXML.substring(outPutXML.indexOf("<Status>") + 8, outPutXML.indexOf("</Status>")));
        if (dbStatus != 0) {
            tempErrorMsg = outPutXML.substring(outPutXML.indexOf("<Error>") + 7, outPutXML.indexOf("</Error>"));
            errormessage = "There is some error while connecting cabinet Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("The error could be = " + tempErrorMsg);
            System.err.println("Check Admin Rights on machine, network, database connectivity and database credentials then install again.");
            return false;
        }
        // The id is cut out using the tag's own length rather than a fixed offset, so
        // <UserDBId>123</UserDBId> yields 123; a reply without this tag makes substring throw.
        String strSessionId = outPutXML.substring(outPutXML.indexOf("<UserDBId>") + "<UserDBId>".length(), outPutXML.indexOf("</UserDBId>"));

        StringBuffer strChangeCabinetProp = new StringBuffer();
        strChangeCabinetProp.append("<?xml version=\"1.0\"?>");
        strChangeCabinetProp.append("<NGOChangeCabinetProperty_Input>");
        strChangeCabinetProp.append("<Option>NGOChangeCabinetProperty</Option>");
        strChangeCabinetProp.append("<CabinetName>" + cabinetName + "</CabinetName>");
        strChangeCabinetProp.append("<UserDBId>" + strSessionId + "</UserDBId>");
        strChangeCabinetProp.append("<Cabinet>");
        strChangeCabinetProp.append("<SecurityLevel>2</SecurityLevel>");
        // Index 1 matches the short value 1 passed to CreateVolume_MT in createImage.
        strChangeCabinetProp.append("<ImageVolumeIndex>1</ImageVolumeIndex>");
        strChangeCabinetProp.append("<VersionFlag>N</VersionFlag>");
        strChangeCabinetProp.append("<OwnerInheritanceFlag>N</OwnerInheritanceFlag>");
        strChangeCabinetProp.append("</Cabinet>");
        strChangeCabinetProp.append("</NGOChangeCabinetProperty_Input>");

        writeXML(clientout, strChangeCabinetProp.toString());
        outPutXML = getXML(clientin);

        dbStatus = Integer.parseInt(outPutXML.substring(outPutXML.indexOf("<Status>") + 8, outPutXML.indexOf("</Status>")));
        if (dbStatus != 0) {
            tempErrorMsg = outPutXML.substring(outPutXML.indexOf("<Error>") + 7, outPutXML.indexOf("</Error>"));
            errormessage = "There is some error while changing cabinet property Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("The error could be = " + tempErrorMsg);
            System.err.println("Check Admin Rights on machine, network, database connectivity and database credentials then install again.");
            return false;
        }
        StringBuffer strAddDataDefinition = new StringBuffer();
        // Defines Location_Tracker with seven string fields of length 50, each sent with IndexId
        // 0, IndexAttribute 4 and IndexFlag D.
        strAddDataDefinition.append("<?xml version=\"1.0\"?>"
                + "<NGOAddDataDefinition_Input>"
                + "<Option>NGOAddDataDefinition</Option><CabinetName>" + cabinetName + "</CabinetName>"
                + "<UserDBId>" + strSessionId + "</UserDBId>"
                + "<DataDefinition>"
                + "<DataDefName>Location_Tracker</DataDefName><Comment>Location_Tracker</Comment><Type>G</Type>"
                + "<Fields>"
                + "<Field><IndexId>0</IndexId><IndexName>Batch_Type</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>Batch_Name</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>Status</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>CO</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>HUB</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>Branch</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>Comment</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "</Fields>"
                + "</DataDefinition>"
                + "</NGOAddDataDefinition_Input>");
        writeXML(clientout, strAddDataDefinition.toString());
        outPutXML = getXML(clientin);
        dbStatus = Integer.parseInt(outPutXML.substring(outPutXML.indexOf("<Status>") + 8, outPutXML.indexOf("</Status>")));
        if (dbStatus != 0) {
            tempErrorMsg = outPutXML.substring(outPutXML.indexOf("<Error>") + 7, outPutXML.indexOf("</Error>"));
            errormessage = "There is some error while adding datadefinition Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("The error could be = " + tempErrorMsg);
            System.err.println("Check Admin Rights on machine, network, database connectivity and database credentials then install again.");
            return false;
        }
        // A fresh buffer is built for the second definition; the first was already accepted, so a
        // failure below leaves Location_Tracker defined in the cabinet.
        strAddDataDefinition = null;
        strAddDataDefinition = new StringBuffer();
        // Log_Report has nine fields: eight strings of length 50 and CreationDate with type D and
        // length 8.
        strAddDataDefinition.append("<?xml version=\"1.0\"?>"
                + "<NGOAddDataDefinition_Input>"
                + "<Option>NGOAddDataDefinition</Option><CabinetName>" + cabinetName + "</CabinetName>"
                + "<UserDBId>" + strSessionId + "</UserDBId>"
                + "<DataDefinition>"
                + "<DataDefName>Log_Report</DataDefName><Comment>Log_Report</Comment><Type>G</Type>"
                + "<Fields>"
                + "<Field><IndexId>0</IndexId><IndexName>LogName</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>NoOfRecords</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>FileType</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>CreationDate</IndexName><IndexType>D</IndexType><IndexLength>"
                + "8"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>NameOfUser</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>Status</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>comment</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>Location</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "<Field><IndexId>0</IndexId><IndexName>BatchType</IndexName><IndexType>S</IndexType><IndexLength>"
                + "50"
                + "</IndexLength><IndexAttribute>4</IndexAttribute><UsefulInfoFlag>N</UsefulInfoFlag><UsefulInfoSize>"
                + "255"
                + "</UsefulInfoSize><IndexFlag>D</IndexFlag></Field>"
                + "</Fields>"
                + "</DataDefinition>"
                + "</NGOAddDataDefinition_Input>");
        writeXML(clientout, strAddDataDefinition.toString());
        outPutXML = getXML(clientin);
        dbStatus = Integer.parseInt(outPutXML.substring(outPutXML.indexOf("<Status>") + 8, outPutXML.indexOf("</Status>")));
        if (dbStatus != 0) {
            tempErrorMsg = outPutXML.substring(outPutXML.indexOf("<Error>") + 7, outPutXML.indexOf("</Error>"));
            errormessage = "There is some error while adding datadefinition Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("The error could be = " + tempErrorMsg);
            System.err.println("Check Admin Rights on machine, network, database connectivity and database credentials then install again.");
            return false;
        }
        defaultConfig config = new defaultConfig();

        // The result is expected to be a decimal status string, where "0" means success. Any text
        // that does not parse as an int, or a failed call, is treated as a failure by the catch below.
        try {
            // Passes the same session id and port 3333 used by the socket requests, with the
            // database type handed on unchanged.
            String result = config.AddDefaultConfig(cabinetName, strSessionId, "0", "127.0.0.1", "3333", "1", "1", "0",dataBaseType);
            dbStatus = Integer.parseInt(result);
            if (dbStatus != 0) {
                errormessage = "There is some error while configuring cabinet Kindly Check installation.log";
                System.err.println(errormessage);
                System.err.println("Check Admin Rights on machine, network, database connectivity and database credentials then install again.");
                return false;
            }
        } catch (Exception e) {
            errormessage = "There is some error while configuring cabinet Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("Check Admin Rights on machine, network, database connectivity and database credentials then install again.");
            e.printStackTrace();
            return false;
        }

        // Ends the session opened at the start of this method; its reply is read but not checked,
        // so the method returns true once the configuration succeeded.
        StringBuffer strDisconnectCabinet = new StringBuffer();
        strDisconnectCabinet.append("<?xml version=\"1.0\"?>");
        strDisconnectCabinet.append("<NGODisconnectCabinet_Input>");
        strDisconnectCabinet.append("<Option>NGODisconnectCabinet</Option>");
        strDisconnectCabinet.append("<CabinetName>" + cabinetName + "</CabinetName>");
        strDisconnectCabinet.append("<UserDBId>" + strSessionId + "</UserDBId>");
        strDisconnectCabinet.append("</NGODisconnectCabinet_Input>");

        writeXML(clientout, strDisconnectCabinet.toString());
        outPutXML = getXML(clientin);

        return true;
    }

    /**
     * Entry point: the nine arguments are passed positionally to the constructor in the order
     * shown by the usage text. The boolean from start is not used, so the outcome appears only in
     * the printed messages.
     */
    public static void main(String[] args) {
        // Without exactly 9 arguments the usage text is printed and nothing runs.
        if (args.length != 9) {
            System.out.println(
                    "Do Provide the Details like below \n\n"
                    + " <cabinetName>"
                    + " <dataBaseIP>"
                    + " <databasePort>"
                    + " <userName>"
                    + " <userPassWord>"
                    + " <JbossPath>"
                    + " <CDKey>"
                    + " <JbossInstanceName>"
                    + " <DataBaseType>"
            );
            return;
        }
        try {
            System.out.println("Strating Installation - " + new Date());
            InstallOD installod = new InstallOD(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7],args[8]);
            installod.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs every step on the calling thread and returns true only if all of them succeed. The
     * order matters: registerCabinet and createDSN write their files while the server is stopped,
     * and createImage runs only after the restart and its wait.
     */
    public boolean start() {
        try {
            int result = connectToServer();
            // A result of 2 takes the else branch, so on an instance whose admin and port 3333
            // connections are already open, start reports failure without repeating any step.
            if (result == 1) {
                System.out.println("Creating Cabinet");
                if (!create()) {
                    return false;
                }
                System.out.println("Stopping JBOSS");
                if (!stopJboss()) {
                    return false;
                }
                // 150000 ms is two and a half minutes, giving the stop command launched by
                // stopJboss time to take effect before the files are written.
                Thread.sleep(150000);
                System.out.println("Registering Cabinet");
                if (!registerCabinet()) {
                    return false;
                }
                System.out.println("Creating DSN");
                if (!createDSN()) {
                    return false;
                }
                System.out.println("Starting JBOSS");
                if (!startJboss()) {
                    return false;
                }
                // 360000 ms is six minutes, allowing the server started by startJboss to come up
                // before createImage connects to ports 10000 and 3333.
                Thread.sleep(360000);
                System.out.println("Creating Sites & Lables");
                // configureDMS() writes to clientout, which stays null if the socket on port 3333
                // was never opened, so a failure here ends the install with its own message.
                if (!createImage()) {
                    return false;
                }
                System.out.println("Configuring DMS");
                if (!configureDMS()) {
                    return false;
                }
                System.out.println("Installtion Completed -" + new Date());
            	System.out.println("Now you can login to the system by using following URLs");
            	System.out.println("For Admin :: http://127.0.0.1:8080/quavemex/admin/login.jsp");
            	System.out.println("For WebDesktop :: http://127.0.0.1:8080/quavemex/login.jsp");

                return true;
            } else {
                errormessage = "There is some error while connecting to Wrapper Kindly Check installation.log";
                System.err.println(errormessage);
                System.err.println("Check Admin Rights on machine, network connectivity and install again.");
                return false;
            }
        } catch (Exception e) {
            errormessage = "There is some error while connecting to Wrapper Kindly Check installation.log";
            System.err.println(errormessage);
            System.err.println("Check Admin Rights on machine, network connectivity and install again.");
            e.printStackTrace();
            return false;
        }
    }
}
