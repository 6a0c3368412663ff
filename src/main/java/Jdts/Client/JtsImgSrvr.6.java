package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Each method builds an XML request named after the method, sends it through jtsConnect, and maps
 * the reply's error code to either out-parameters or a JtsException, using the same code ranges
 * throughout.
 */
public class JtsImgSrvr {
    /**
     * Every request and reply on this class goes through this single-byte encoding. Characters
     * outside it in cabinet names, paths or document strings do not survive the round trip.
     */
    private String JTSEncoding = "ISO8859_1";

    /**
     * This must be set before any call. If it is null, execute fails, and the NullPointerException
     * is reported as JtsException(-1000).
     */
    public JtsConnection jtsConnect;

    /**
     * Fills pNoOfBlocks, pRemoteSiteAddress and pPortId for 0, -1 and 50000+ codes. pISIdPathList
     * is refilled only when the code is 0.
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
            // The request is passed to WriteFile before it is sent. If WriteFile throws, nothing
            // is sent and the call ends as -1000.
            inputXml.WriteFile(xmlBuffer.toString());

            String res = (jtsConnect.execute(xmlBuffer.toString(), JTSEncoding));

            XMLParser parser = new XMLParser(res);

            errCode = parser.getErrorCode();
            errMsg = parser.getErrorMessage();

            // Out-parameters are filled only for 0, -1, or codes of magnitude 50000 or more. Every
            // other code leaves them as the caller passed them in.
            if ((errCode == 0) || (errCode == -1) || (java.lang.Math.abs(errCode) >= 50000)) {
                // The code stored here is the raw server value, so a -1 or 50000+ status reaches
                // the caller through this holder.
                pErrorStatus.copy(new JPDBInteger((int) (parser.getErrorCode()), errMsg));
                // These three fields are parsed for -1 and 50000+ codes too, not just for success.
                // If the reply lacks them or they are not numeric, the parse throws and the call
                // ends as -1000 instead of the server's code. pErrorStatus has already been set by
                // then.
                pNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));
                pRemoteSiteAddress.copy(new JPDBString(parser.getValueOf("RemoteSiteAddress")));
                pPortId.copy(new JPDBShort(Short.parseShort(parser.getValueOf("PortId"))));
                if (errCode == 0) {
                    // The block count is narrowed to short, so counts above 32767 wrap. For
                    // example, 40000 becomes -25536.
                    Vector tempVec = parser.getISIdPathList((short) pNoOfBlocks.value);
                    Enumeration enumr = tempVec.elements();

                    // The caller's list is cleared before filling, so on success it holds only
                    // this reply's entries. On any other code it keeps its old contents.
                    pISIdPathList.removeAllElements();

                    while (enumr.hasMoreElements()) {
                        // If an element is not a JPDBISIdPath, the cast fails midway. The list is
                        // left cleared and partly filled, and the call ends as -1000.
                        pISIdPathList.addElement((JPDBISIdPath) (enumr.nextElement()));
                    }
                    // Returning here with errCode 0 passes the finally check, so no exception is
                    // raised.
                    return;
                }
            }
        } catch (Exception jtsErr) {
            CImageServer.JerrLog.debug("Exception in NGOISGetDeleteVolumeReplicaInfo", jtsErr);

            // Any local failure becomes code -1000, which falls inside the thrown range. So parse
            // errors, a null connection or a bad cast all reach the caller as JtsException(-1000)
            // carrying the failure's text.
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
     * Reads volume placement and the block path list for a volume. All fields except pErrorStatus
     * are written only when the code is 0.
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

                // Unlike the replica variant, site, address, port and block count are parsed only
                // on success. For -1 and 50000+ codes only pErrorStatus is written.
                if (errCode == 0) {
                    pHomeSite.copy(new JPDBShort(Short.parseShort(parser.getValueOf("HomeSite"))));
                    pSiteAddress.copy(new JPDBString(parser.getValueOf("SiteAddress")));
                    pPortId.copy(new JPDBShort(Short.parseShort(parser.getValueOf("PortId"))));
                    pNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(parser.getValueOf("NoOfBlocks"))));

                    // The count is narrowed to short here as well, so values above 32767 wrap
                    // before the path list is read.
                    Vector tempVec = parser.getISIdPathList((short) pNoOfBlocks.value);
                    Enumeration enumr = tempVec.elements();

                    // The list is replaced, not appended to, and only when the code is 0.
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
     * The char ReplicateType is sent as its one-character string. result receives the server code
     * and message for 0, -1 and 50000+.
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
            // String.valueOf(char) gives one character, for example 'R' is sent as "R".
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
                // For -1 this write happens and then the finally block still throws.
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
     * Only the status is returned. result is written for 0, -1 and 50000+ codes and left untouched
     * otherwise.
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
     * result receives the server code for 0, -1 and 50000+. Codes 1 to 1099 are thrown instead.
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
     * Same status rules as the other calls. Only CabinetName and SiteId are sent.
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
     * This is the only synchronized method. Calls to it on one instance run one at a time, while
     * the other methods can still run alongside it on the same connection.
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
                    // A missing or non-numeric LockByUser here turns a lock-conflict reply into a
                    // thrown -1000.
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
     * pErrorStatus receives the server code and message for 0, -1 and 50000+ codes.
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
     * pErrorStatus receives the server code and message for 0, -1 and 50000+ codes.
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
}
