/*
 * Builds the pure-Java web and CD installer outputs for an OS/400 target and, for CD builds, a
 * save file holding a compiled CL program. buildNoVmStep drives the work: for each enabled medium
 * it shows status and calls prepareOutputs, which the built flag lets run only once, to build
 * launchers, zip the sources and copy the zips to their artifacts. After the CD output it sets the
 * media home and calls buildLodrunArchive, which copies LODRUN.STUB, fills marker lines of the
 * LodrunSpec script through fillTemplate, and uses runCommand to compile, save and download the
 * program on the build host. runCommand prints each message a host command returns and throws on
 * the first one that is neither completion, informational nor listed in ignoredMessages. initPaths
 * must run before prepareOutputs, since both zip locations are only set there.
 */
package unnamed;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.IFSTextFileOutputStream;
import com.zerog.ia.builder.I5BuildService;
import com.zerog.ia.builder.I5BuildServiceFactory;
import com.zerog.ia.designer.build.BuildTarget;
import com.zerog.ia.installer.iseries.LodrunSpec;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.ia.installer.util.ZGPathManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Hashtable;

public class OS400InstallerBuilder extends ZeroGll {

	/**
	 * Location of the web zip, set by initPaths inside resourceDir2 under the name
	 * pureJavaInstallWeb.zip; prepareOutputs writes the zip here and then copies it to the web
	 * artifact. It is null until initPaths runs.
	 */
	private ZeroGe webZip;

	/**
	 * Location of the CD zip, set by initPaths next to webZip and returned by isSafeOutputName;
	 * prepareOutputs writes the CD zip here before copying it to the CD no-VM artifact.
	 */
	private ZeroGe cdRomZip;

	/**
	 * Static, so every instance shares it; each buildLodrunArchive call overwrites it with the
	 * LodrunSpec script split into lines, and fillTemplate works on a copy rather than on this
	 * array.
	 */
	private static String[] scriptLines = null;

	/**
	 * Created on first use by getBuildService and reused afterwards; being transient, it is left
	 * out of Java serialization, so after a builder is deserialized the factory builds a new one
	 * on the next call.
	 */
	public transient I5BuildService buildService;

	/**
	 * Lets prepareOutputs do its work once even though buildNoVmStep calls it from both the web
	 * and the CD branch; it turns true only after every output step has finished, and resetFlags
	 * clears it for a fresh build.
	 */
	private boolean built = false;

	/**
	 * Used as a set: runCommand only checks whether a message ID is a key, so the stored values
	 * are never read. Being static, the list is shared by all builders.
	 */
	private static Hashtable ignoredMessages = new Hashtable();

	/**
	 * Upper-cased copy of the name given to setMediaHome; buildLodrunArchive reads it through
	 * getMediaHome and fillTemplate puts it into the &MEDIAHOME line, or *NONE when it is null or
	 * empty.
	 */
	private String mediaHome = null;

	private InputStream stubStream = null;

	/**
	 * The "resource" folder under the installer directory once initPaths runs; buildVmPath returns
	 * it and both zip locations are derived from it.
	 */
	private ZeroGe resourceDir2;

	/**
	 * These three markers stay null until buildLodrunArchive assigns them, and fillTemplate calls
	 * trim() on them, so running fillTemplate before the first buildLodrunArchive call would throw
	 * NullPointerException. Being static, the values are shared by all instances.
	 */
	private static String archiveMarker = null;

	private static String extrscMarker = null;

	private static String mediaMarker = null;
	static {
		// Message IDs that do not make a command fail
		ignoredMessages.put("CPF5813", "");
		ignoredMessages.put("CPF7302", "");
		ignoredMessages.put("CPF4037", "");
	}

	private static final String clTemplate[] = {
			" PGM PARM(&DEVICE)                                            ",
			"                                                              ",
			"                                                              ",
			" DCL VAR(&SEQNUM)   TYPE(*CHAR) LEN(12)                       ",
			" DCL VAR(&DEVICE)   TYPE(*CHAR) LEN(10)                       ",
			" DCL VAR(&VOLNAME)  TYPE(*CHAR) LEN(32)                       ",
			" DCL VAR(&PATHNAME) TYPE(*CHAR) LEN(50)                       ",
			" DCL VAR(&PATHPARM) TYPE(*CHAR) LEN(50)                       ",
			" DCL VAR(&X)        TYPE(*DEC)  LEN(3 0) VALUE(1) /* LOOP */  ",
			" DCL VAR(&INSTAPP2) TYPE(*CHAR) LEN(50)                       ",
			" DCL VAR(&TEMPDIR)  TYPE(*CHAR) LEN(18) +                     ",
			"                                VALUE('/TMP/InstallShield')   ",
			" DCL VAR(&TEMP2DIR) TYPE(*CHAR) LEN(56)                       ",
			" DCL VAR(&Y)        TYPE(*DEC) LEN(3 0) VALUE(1) /* LOOPY */  ",
			" DCL VAR(&Z)        TYPE(*DEC) LEN(3 0) VALUE(1) /* LOOPZ */  ",
			" DCL VAR(&DIRSZ)    TYPE(*DEC) LEN(3 0) VALUE(1) /* LOOPDIR */",
			" DCL VAR(&MSGSZ)  TYPE(*DEC) LEN(3 0) VALUE(1)                ",
			" DCL VAR(&T2DIRLEN) TYPE(*DEC) LEN(7 0) VALUE(56)             ",
			" DCL VAR(&MSGLEN) TYPE(*DEC) LEN(5 0)                         ",
			" DCL VAR(&TOTDIRNAME) TYPE(*CHAR) LEN(50)                     ",
			" DCL VAR(&TOTDIRPARM) TYPE(*CHAR) LEN(50)                     ",
			" DCL VAR(&MSGKEY) TYPE(*CHAR) LEN(4)                          ",
			" DCL VAR(&MSG) TYPE(*CHAR) LEN(80)                            ",
			" DCL VAR(&ERRCODE) TYPE(*CHAR) LEN(256)                       ",
			"  DCL &SPACE      *CHAR 20 VALUE('LJOBL     QTEMP')           ",
			"  DCL &BIN4       *CHAR 4                                     ",
			"  DCL &OFFSET     *CHAR 4                                     ",
			"  DCL &CNT *DEC LEN(5 0) VALUE(0)                             ",
			"  DCL &JSLT *CHAR 200 VALUE(' ')                              ",
			"  DCL &BUFFER *CHAR 200                                       ",
			"  DCL &DESC *CHAR 50 VALUE(' ')                               ",
			"  DCL &MSGID *CHAR 7                                          ",
			"  DCL &MSGKY *CHAR 4                                          ",
			"  DCL &MSGTYP *CHAR 2                                         ",
			"  DCL &SUBMSG *CHAR 21                                        ",
			"                                                              ",
			" QSYS/MONMSG MSGID(CPF0000) EXEC(QSYS/GOTO CMDLBL(END))       ",
			" QSYS/MONMSG MSGID(OPT0000) EXEC(QSYS/GOTO CMDLBL(END))       ",
			" QSYS/MONMSG MSGID(JVA0000) EXEC(QSYS/GOTO CMDLBL(END))       ",
			"                                                              ",
			" /* CREATE A USER SPACE */                                    ",
			" QSYS/CALL PGM(QSYS/QUSCRTUS) PARM( +                         ",
			"            'DSPOPTOUT QTEMP     '  /* NAME OF USER SPACE */ +",
			"            '          '            /* EXTENDED ATTRIBUTE */ +",
			"            X'00000100'             /* SIZE OF SPACE      */ +",
			"            ' '                     /* USRSPC VALUE       */ +",
			"            '*ALL      '            /* AUTHORITY          */ +",
			"            'ISMP LODRUN SPACE'     /* DESCRIPTION        */ +",
			"            '*YES      '            /* REPLACE            */ +",
			"            X'0000'                 /* DON'T SWALLOW MSGS */ +",
			"            '*DEFAULT  ')           /* DOMAIN             */ +",
			"                                                              ",
			" /* CALL DSPOPT, AND PUT OUTPUT INTO OUR USER SPACE         */",
			" /* FIRST CHECK IF THE DEFAULT (*OPT) IS BEING USED         */",
			"       IF    COND(%SST(&DEVICE 1 1) *NE '*') +                ",
			"                 THEN(DO)                                     ",
			" /* CALL DSPOPT, AND PUT OUTPUT INTO OUR USER SPACE      */   ",
			" QSYS/DSPOPT VOL(*MOUNTED)   +                                ",
			"              DEV(&DEVICE)    +                               ",
			"              DATA(*VOLATR)    +                              ",
			"              OUTPUT(*USRSPC) +                               ",
			"              USRSPC(QTEMP/DSPOPTOUT)                         ",
			"                 ENDDO                                        ",
			"       IF    COND(%SST(&DEVICE 1 1) *EQ '*') +                ",
			"                 THEN(DO)                                     ",
			" /* CALL DSPOPT, AND PUT OUTPUT INTO OUR USER SPACE      */   ",
			" QSYS/DSPOPT VOL(*ALL)   +                                    ",
			"              DEV(*ALL)    +                                  ",
			"              DATA(*VOLATR)    +                              ",
			"              OUTPUT(*USRSPC) +                               ",
			"              USRSPC(QTEMP/DSPOPTOUT)                         ",
			"                 ENDDO                                        ",
			"                                                              ",
			" /* PULL INFO OUT OF USER SPACE INTO &VOLNAME VARIABLE */     ",
			" /* VOLUME IS AT OFFSET 154, AKA HEX 9A.                   */ ",
			" QSYS/CALL  PGM(QSYS/QUSRTVUS) PARM( +                        ",
			"             'DSPOPTOUT QTEMP     ' /* NAME OF USER SPACE */ +",
			"             X'0000009A'     /* BYTE TO START READING     */ +",
			"             X'00000020'     /* 32 BYTES                  */ +",
			"             &VOLNAME)       /* VAR TO PUT INTO           */  ",
			"                                                              ",
			" /* DELETE THE USER SPACE, NOW THAT &VOLNAME HAS VALUE    */  ",
			" QSYS/CALL  PGM(QSYS/QUSDLTUS) PARM( +                        ",
			"             'DSPOPTOUT QTEMP     ' /* NAME OF USER SPACE */ +",
			"             X'0000')               /* DON'T SWALLOW MSGS */  ",
			"                                                              ",
			" /* FIND THE LAST NON-BLANK VALUE IN THE VOLUME NAME.  THIS */",
			" /* IS USED TO REMOVE TRAILING BLANKS.                      */",
			" LOOP:       IF    COND(%SST(&VOLNAME &X 1) *NE ' ') +        ",
			"                 THEN(DO)                                     ",
			"                    CHGVAR VAR(&X) VALUE(&X + 1)              ",
			"                    GOTO  CMDLBL(LOOP)                        ",
			"                 ENDDO                                        ",
			"                                                              ",
			" CHGVAR &X (&X - 1)          /* LAST NON-BLANK CHARACTER */   ",
			"                                                              ",
			"                                                              ",
			" /* SET THE PATHNAME  */                                      ",
			" CHGVAR VAR(&PATHNAME) +                                      ",
			"        VALUE('/QOPT/' *CAT +                                 ",
			"        %SST(&VOLNAME 1 &X) *CAT +                            ",
			"        '/QTEMP2')                                            ",
			"                                                              ",
			" /* SET THE PATHPARM  */                                      ",
			" CHGVAR VAR(&PATHPARM) +                                      ",
			"        VALUE('/QOPT/' *CAT +                                 ",
			"        %SST(&VOLNAME 1 &X) )                                 ",
			" /*   CREATE A NEW SPACE FOR DIRECTORY INFORMATION */         ",
			" CALL QUSCRTUS PARM(&SPACE +                                  ",
			"       'USF400     ' X'00000500' ' ' '*CHANGE   ' &DESC)      ",
			"    MONMSG CPF9870 EXEC(RCVMSG MSGTYPE(*LAST))                ",
			" /* FIND THE LAST NON-BLANK VALUE IN THE DEVICE NAME.  THIS */",
			" /* IS USED TO REMOVE TRAILING BLANKS.                      */",
			" LOOPZ:       IF    COND(%SST(&DEVICE &Z 1) *NE ' ') +        ",
			"              THEN(DO)                                        ",
			"                 CHGVAR VAR(&Z) VALUE(&Z + 1)                 ",
			"                 GOTO  CMDLBL(LOOPZ)                          ",
			"              ENDDO                                           ",
			"  CHGVAR &Z (&Z - 1)          /* LAST NON-BLANK CHARACTER */  ",
			"  CHGVAR &MSGSZ (&Z + 11)/* TOTAL SIZE OF MESSAGE TO COMPARE*/",
			"                                                              ",
			"   /*  LIST THE 10 MOST RECENT MESSAGES IN THE JOB LOG   */   ",
			"                                                              ",
			"   CHGVAR %BIN(&JSLT 1  4) 10             /* MAX TO RETURN */ ",
			"   CHGVAR %SST(&JSLT 5 11) '*PRV      *'                      ",
			"   CHGVAR %SST(&JSLT 57 4) X'FFFFFFFF'    /* LAST MSG FIRST */",
			"   CHGVAR %BIN(&JSLT 69 4) 88              /* OFFSET 89 */    ",
			"   CHGVAR %SST(&JSLT 73 4) X'00000001'  /* NUMBER OF FIELDS */",
			"   CHGVAR %SST(&JSLT 77 4) X'00000054'     /* OFFSET 85 */    ",
			"       CHGVAR %SST(&JSLT 81 4) X'00000001'                    ",
			"       CHGVAR %SST(&JSLT 85 1) '*'         /* ALL MESSAGES */ ",
			"   CHGVAR %SST(&JSLT 89 4) X'0000012E'    /* 302 IS MESSAGE */",
			"     CALL QMHLJOBL PARM(&SPACE LJOB0100 &JSLT X'00000060' +   ",
			"                    'JSLT0100'  X'00000000')                  ",
			"     CALL QUSRTVUS PARM(&SPACE X'00000085' X'00000004' &BIN4) ",
			"     CHGVAR &CNT %BINARY(&BIN4)                               ",
			"     IF (&CNT = 0) THEN(GOTO NOMSG)                           ",
			"     CALL QUSRTVUS PARM(&SPACE X'0000007D' X'00000004' &BIN4) ",
			"  LOOPA:                                                      ",
			"    CALL QUSRTVUS PARM(&SPACE &BIN4 X'0000003E' &BUFFER)      ",
			"    CHGVAR &BIN4   %SST(&BUFFER 2 4)     /* NEXT RECORD */    ",
			"    CHGVAR &OFFSET %SST(&BUFFER 6 4)                          ",
			"    CHGVAR &MSGID  %SST(&BUFFER 18 7)                         ",
			"    CHGVAR &MSGTYP %SST(&BUFFER 21 2)                         ",
			"    CHGVAR &MSGKY  %SST(&BUFFER 27 4)                         ",
			"      CALL QUSRTVUS PARM(&SPACE &OFFSET X'0000005E' &BUFFER)  ",
			" CHGVAR &MSG %SST(&BUFFER 34 80)/* SKIP 32-BYTE DATA HEADER */",
			"      CHGVAR &SUBMSG %SST(&MSG 1 &MSGSZ)                      ",
			"      IF (&SUBMSG = 'LODRUN DEV(' *CAT %SST(&DEVICE 1 &Z)) +  ",
			"                  THEN(GOTO CMDLBL(FOUNDDIR))                 ",
			"      CHGVAR &CNT (&CNT - 1)                                  ",
			"      IF (&CNT *GT 0) THEN(GOTO LOOPA)                        ",
			"          GOTO       CMDLBL(CPY2CURR)                         ",
			"   NOMSG:                                                     ",
			" FOUNDDIR:       IF    COND(%SST(&MSG &MSGSZ 3) *NE 'DIR') +  ",
			"              THEN(DO)                                        ",
			"                 CHGVAR VAR(&MSGSZ) VALUE(&MSGSZ + 1)         ",
			"                 GOTO  CMDLBL(FOUNDDIR)                       ",
			"              ENDDO                                           ",
			" CHGVAR &MSGSZ (&MSGSZ + 5) /* POSITION TO FIRST CHARACTER */ ",
			" CHGVAR &DIRSZ &MSGSZ                                         ",
			"                                                              ",
			" LOOPDIR:       IF    COND(%SST(&MSG &DIRSZ 1) *NE ')') +     ",
			"              THEN(DO)                                        ",
			"                 CHGVAR VAR(&DIRSZ) VALUE(&DIRSZ + 1)         ",
			"                 GOTO  CMDLBL(LOOPDIR)                        ",
			"              ENDDO                                           ",
			" CHGVAR &DIRSZ (&DIRSZ - &MSGSZ - 1)/* POSITION TO LAST CHAR*/",
			"                                                              ",
			"  CHGVAR &TEMP2DIR %SST(&MSG &MSGSZ  &DIRSZ)                  ",
			" /* FIND THE LAST NON-BLANK VALUE IN THE DIRECTORY NAME.    */",
			" /* THIS IS USED TO REMOVE TRAILING BLANKS.                 */",
			" LOOPY:      IF    COND(%SST(&TEMP2DIR &Y 1) *NE ' ') +       ",
			"                 THEN(DO)                                     ",
			"                    CHGVAR VAR(&Y) VALUE(&Y + 1)              ",
			"                    GOTO  CMDLBL(LOOPY)                       ",
			"                 ENDDO                                        ",
			"                                                              ",
			" CHGVAR &Y (&Y - 1)          /* LAST NON-BLANK CHARACTER */   ",
			"                                                              ",
			" /* SET THE TOTDIRNAME  */                                    ",
			" CHGVAR VAR(&TOTDIRNAME) +                                    ",
			"        VALUE('/QOPT/' *CAT +                                 ",
			"        %SST(&VOLNAME 1 &X) *CAT +                            ",
			"        %SST(&TEMP2DIR 1 &Y) *CAT +                           ",
			"        '/QTEMP2')                                            ",
			"                                                              ",
			" /* SET THE TOTDIRPARM  */                                    ",
			" CHGVAR VAR(&TOTDIRPARM) +                                    ",
			"        VALUE('/QOPT/' *CAT +                                 ",
			"        %SST(&VOLNAME 1 &X) *CAT +                            ",
			"        %SST(&TEMP2DIR 1 &Y) )                                ",
			"                                                              ",
			" CPY OBJ(&TOTDIRNAME)                         +               ",
			"     TOOBJ('/QSYS.LIB/QTEMP.LIB/QTEMP2.FILE') +               ",
			"     FROMCODPAG(37) TOCODEPAGE(37) DTAFMT(*BINARY)            ",
			" QSYS/MONMSG MSGID(CPDA19B) EXEC(QSYS/GOTO CMDLBL(CPY2STEP))  ",
			" QSYS/MONMSG MSGID(CPFA0A2) EXEC(QSYS/GOTO CMDLBL(CPY2STEP))  ",
			" QSYS/MONMSG MSGID(CPFA0A9) EXEC(QSYS/GOTO CMDLBL(CPY2CURR))  ",
			" QSYS/GOTO CMDLBL(RST1)                                       ",
			"                                                              ",
			"                                                              ",
			"                                                              ",
			"                                                              ",
			" /* CPY COMMAND */                                            ",
			" CPY2CURR:                                                    ",
			" CPY OBJ(&PATHNAME)                           +               ",
			"     TOOBJ('/QSYS.LIB/QTEMP.LIB/QTEMP2.FILE') +               ",
			"     FROMCODPAG(37) TOCODEPAGE(37) DTAFMT(*BINARY)            ",
			"                                                              ",
			" QSYS/MONMSG MSGID(CPDA19B) EXEC(QSYS/GOTO CMDLBL(CPY2STEP))  ",
			" QSYS/MONMSG MSGID(CPFA0A2) EXEC(QSYS/GOTO CMDLBL(CPY2STEP))  ",
			" QSYS/MONMSG MSGID(CPFA098) EXEC(QSYS/GOTO CMDLBL(CPY1STEP))  ",
			" QSYS/GOTO CMDLBL(RST)                                        ",
			"                                                              ",
			" /* CPY COMMAND with *CALC*/                                  ",
			" CPY1STEP:                                                    ",
			" CPY OBJ(&PATHNAME)                           +               ",
			"     TOOBJ('/QSYS.LIB/QTEMP.LIB/QTEMP2.FILE') +               ",
			"     TOCODEPAGE(*CALC) DTAFMT(*BINARY)                        ",
			"                                                              ",
			" QSYS/MONMSG MSGID(CPDA19B) EXEC(QSYS/GOTO CMDLBL(CPY2STEP))  ",
			" QSYS/MONMSG MSGID(CPFA0A2) EXEC(QSYS/GOTO CMDLBL(CPY2STEP))  ",
			" QSYS/GOTO CMDLBL(RST)                                        ",
			"                                                              ",
			" /* COPY ARCHIVE IN 2-STEPS, CPY NOT ALLOWED TO SAVF */       ",
			" CPY2STEP:                                                    ",
			"    /* CHECK IF TEMP DIRECTORY EXISTS */                      ",
			"    CD DIR(&TEMPDIR)                                          ",
			"                                                              ",
			"    QSYS/MONMSG MSGID(CPFA0A9) EXEC(QSYS/GOTO CMDLBL(CRTDIR)) ",
			"    QSYS/GOTO CMDLBL(CPYQTEMP2)                               ",
			"                                                              ",
			"    CRTDIR:                                                   ",
			"        MKDIR DIR(&TEMPDIR)                                   ",
			"                                                              ",
			" CPYQTEMP2:                                                   ",
			"        CHGVAR VAR(&INSTAPP2) VALUE(&TEMPDIR *CAT +           ",
			"                   '/QTEMP2')                                 ",
			"                                                              ",
			"        CPY OBJ(&PATHNAME) TOOBJ(&INSTAPP2) +                 ",
			"        FROMCODPAG(37) TOCODEPAGE(37) DTAFMT(*BINARY)         ",
			"                                                              ",
			"        CPYFRMSTMF FROMSTMF(&INSTAPP2) +                      ",
			"        TOMBR('/QSYS.LIB/QTEMP.LIB/QTEMP2.FILE') +            ",
			"        CVTDTA(*NONE)                                         ",
			"                                                              ",
			"        RMVLNK OBJLNK(&INSTAPP2)                              ",
			"                                                              ",
			" QSYS/GOTO CMDLBL(RST)                                        ",
			" RST1:                                                        ",
			"                                                              ",
			" RSTOBJ OBJ(QINSTAPP2) SAVLIB(QTEMP) DEV(*SAVF) +             ",
			"        OBJTYPE(*PGM) SAVF(QTEMP/QTEMP2)                      ",
			" DLTF QTEMP/QTEMP2                                            ",
			" QSYS/CALL PGM(QTEMP/QINSTAPP2) PARM(&DEVICE &TOTDIRPARM)     ",
			" QSYS/GOTO CMDLBL(END)                                        ",
			" RST:                                                         ",
			"                                                              ",
			" RSTOBJ OBJ(QINSTAPP2) SAVLIB(QTEMP) DEV(*SAVF) +             ",
			"        OBJTYPE(*PGM) SAVF(QTEMP/QTEMP2)                      ",
			" DLTF QTEMP/QTEMP2                                            ",
			" QSYS/CALL PGM(QTEMP/QINSTAPP2) PARM(&DEVICE &PATHPARM)       ",
			"                                                              ",
			" /* DELETE THE USER SPACE, NOW THAT &VOLNAME HAS VALUE    */  ",
			" CLEANUP:    QSYS/CALL  PGM(QSYS/QUSDLTUS) PARM(&SPACE +      ",
			"                   X'0000') /* DON'T SWALLOW MSGS */          ",
			" END:                                                         ",
			"   ENDPGM                                                     " };

	public OS400InstallerBuilder() {
		super(null, null, null, null);
	}

	/**
	 * Passes all four arguments straight to the superclass; the zip locations and resourceDir2 of
	 * this class stay null until initPaths runs.
	 */
	public OS400InstallerBuilder(BuildTarget aBuildTarget, String inTemplatePath, BuildContext project,
			ZeroGe file) {
		super(aBuildTarget, inTemplatePath, project, file);
	}

	/**
	 * Throws NullPointerException on null. buildNoVmStep sets this from the installer name before
	 * building the archive, so a name such as "myApp" is stored as "MYAPP".
	 */
	public void setMediaHome(String mh) {
		mediaHome = mh.toUpperCase();
	}

	/**
	 * Order matters here: the superclass updates the installer directory first, resourceDir2 is
	 * then derived from getInstallerDir(), and only after that can webZip and cdRomZip be built
	 * from buildVmPath(), which would otherwise still return the old or null directory.
	 */
	public void initPaths(ZeroGe dir) {
		super.initPaths(dir);
		setResourceDir2(new ZeroGe(getInstallerDir(), "resource"));
		webZip = new ZeroGe(buildVmPath().getPath(), "pureJavaInstallWeb.zip");
		cdRomZip = new ZeroGe(buildVmPath().getPath(),
				"pureJavaInstallCDRom.zip");
	}

	/**
	 * Returns resourceDir2, so it is null until initPaths or setResourceDir2 has run.
	 */
	public ZeroGe buildVmPath() {
		return resourceDir2;
	}

	/**
	 * Replacing the directory after initPaths does not move webZip or cdRomZip; they keep the
	 * paths computed from the earlier value.
	 */
	public void setResourceDir2(ZeroGe dir) {
		resourceDir2 = dir;
	}

	/**
	 * Returns the CD zip location; prepareOutputs uses it both as the zip target and as the copy
	 * source for the CD no-VM artifact.
	 */
	public ZeroGe isSafeOutputName() {
		return cdRomZip;
	}

	public ZeroGe getWebZip() {
		return webZip;
	}

	/**
	 * After this, the next prepareOutputs call builds launchers, zips and artifacts again instead
	 * of returning at once.
	 */
	public void resetFlags() {
		built = false;
	}

	public String getMediaHome() {
		return mediaHome;
	}

	/**
	 * The first call creates the service through I5BuildServiceFactory; if the factory throws, the
	 * field stays null and the exception reaches the caller, so a later call tries again. Once
	 * created, each call returns the same instance.
	 */
	public I5BuildService getBuildService()
			throws InstantiationException, IllegalAccessException,
			ClassNotFoundException {
		if (buildService == null) {
			buildService = I5BuildServiceFactory.createService();
		}
		return buildService;
	}

	/**
	 * Splits the text at '\n' into an array sized by split with limit -1, which keeps trailing
	 * empty entries: "a\nb\n" yields {"a", "b", ""} and "" yields {""}. The loop then fills the
	 * slots itself, one line per pass. Null input throws NullPointerException.
	 */
	public String[] splitLines(String stuff) {
		int i = 0;
		int origLen = stuff.length();
		// One entry for each line of the script.
		int splitValue = stuff.split("\n", -1).length; // one entry per line of script
		String[] ss = new String[splitValue];
		String next = "";

		// Each pass takes the text before the first newline, an empty string when the text starts
		// with one, or the whole rest when none is left; for example "\n\nx" gives "", "" and then
		// "x" in three passes.
		do {
			next = "";
			if (stuff.indexOf('\n') == 0) {
				next = "";
			} else if (stuff.indexOf('\n') > 0) {
				next = stuff.substring(0, stuff.indexOf('\n'));
			} else {
				next = stuff;
			}
			// origLen drops by each line's text but never by its newline, so it reaches 0 only
			// after the last part of a newline-free text, for example "abc" goes from 3 to 0 after
			// one pass; for other inputs the slot count i ends the loop.
			origLen = origLen - next.length();
			if (next != null) {
				ss[i] = next;
			}
			// When no newline remains, indexOf gives -1 and substring(0) keeps the same text; the
			// i bound then stops the loop before that text is used again.
			stuff = stuff.substring(stuff.indexOf('\n') + 1);
			i++;
		} while (0 < origLen && stuff != null && !(i >= splitValue));
		return ss;
	}

	/**
	 * Produces two files in tdir: QTEMP, a copy of the LODRUN stub, and QTEMP2, a save file
	 * downloaded from the build host that holds the compiled CL program QTEMP/QINSTAPP2. The steps
	 * run in order, and each runs only while success is still true. Nothing is thrown: a copyStub
	 * failure only stops the later steps, a failure to reach the host only prints a line, and a
	 * failure during the host commands is cleaned up, printed and reported to the build manager.
	 */
	public void buildLodrunArchive(String tdir) {

		boolean success = true;

		/* Build the target strings */
		scriptLines = splitLines((new LodrunSpec()).getScript());
		// The markers are set here on every call, before fillTemplate compares script lines
		// against them; the comparison trims both sides, so the script lines need not carry the
		// leading space or the trailing newline.
		extrscMarker = " < DO NOT CHANGE THIS LINE.  &EXTRSC WILL BE DECLARED HERE > \n";
		archiveMarker = " < DO NOT CHANGE THIS LINE.  &ARCHIVE WILL BE DECLARED HERE > \n";
		mediaMarker = " < DO NOT CHANGE THIS LINE. &MEDIAHOME WILL BE DECLARED HERE> \n";
		// The same release value goes into TGTRLS of both CRTCLPGM and SAVOBJ, so the program and
		// its save file target one release.
		String targetRelease = LodrunSpec.getTargetRelease();
		// QINSTAPP2 names both the source member and the compiled program, while "QTEMP" serves as
		// the library and also as the save file name, so qualifiedCl is "QTEMP/QINSTAPP2" and the
		// save file is QTEMP/QTEMP.
		String clSrcMbr = "QINSTAPP2";
		String clPgmName = "QTEMP";
		String qualifiedCl = clPgmName + "/" + clSrcMbr;
		// CCSID 37 is used both for the source written to the host and for STMFCODPAG when the
		// save file is copied to a stream file.
		int outCcsid = 37;
		// The archive name becomes the &ARCHIVE value in the CL source; if FileNames.toSafeName
		// returns "app" and the CD extension is "zip", it is "APP.ZIP", which isValidArchiveName
		// accepts because it is upper case and its parts fit within 8 and 3 characters.
		String approved = this.getCdInstallerName();
		String temp = "QTEMP";
		// Local path that receives the downloaded save file; with tdir "/out" it is "/out" plus
		// the separator plus "QTEMP2", and the stub is written next to it as QTEMP.
		String tempArch = tdir + java.io.File.separator + "QTEMP2";
		File tempFile = new File(tempArch);
		String mediaHome = getMediaHome();

		System.err.println("applicationArchiveName  : " + approved);
		System.err.println("Media Home              : " + mediaHome);

		// An invalid name stops every later step. Failures here and below are never thrown to the
		// caller.
		if (!isValidArchiveName(approved)) {
			success = false;
			reportArchiveError(new IOException("Invalid OS/400 save file name: " + approved));
		}
		if (success) {
			/* Copy the LODRUN stub */

			try {
				// An IOException here only clears success; the stub error is neither printed nor
				// passed to reportArchiveError.
				copyStub(tdir + java.io.File.separator + temp);
			} catch (IOException e) {
				success = false;
			}
		}

		/* Convert the script lines into the cl pgm to be executed */
		String[] filledClPgm = new String[] {};
		// extrscName is passed as null, so the EXTRSC line always becomes VALUE(*NONE), while the
		// archive name and media home are filled in from this build.
		if (success) {
			filledClPgm = fillTemplate(scriptLines, approved, null, mediaHome);
			if (filledClPgm == null) {
				success = false;
			}
		}

		/* Now transfer file to OS/400 and compile it */
		IFSFile tempFile2 = null;
		int tempFileNumber = 0;
		AS400 as400 = null;
		I5BuildService service = null;
		if (success) {
			try {
				// tempFile2 is a temporary stream file on the host; it first carries the CL source
				// and, after being recreated, the save file contents.
				service = getBuildService();
				boolean requiresExit = true;
				as400 = service.getSystem();
				tempFile2 = service.createTempFile(as400);
			} catch (Exception e) {
				// Without a build host the save file is not made, the error output says why, and
				// the target still succeeds.
				success = false;
				System.err.println("QTEMP2 not made: " + e.getLocalizedMessage());
			}
		}
		// Host commands run in a fixed order: create the source file, write the source and copy it
		// into member QINSTAPP2, compile it for the target release, drop the source file, hand the
		// program to QSYS, create and clear the save file, save the program into it and copy the
		// save file to a stream file. runCommand throws on the first message that is not
		// completion, informational or ignored, so a failing command skips the rest and lands in
		// the catch below.
		if (success && as400 != null) {
			try {
				runCommand(as400,
						"CRTSRCPF FILE(QTEMP/SOMECLSRC)");
				// SHARE_NONE keeps other jobs from opening the stream file while it is written,
				// append false replaces any earlier content, and the text is written in CCSID 37
				// so that CPYFRMSTMF can copy it into the source member.
				IFSTextFileOutputStream tmpOut = new IFSTextFileOutputStream(
						as400, tempFile2.getAbsolutePath(),
						IFSFileOutputStream.SHARE_NONE, false, outCcsid);
				writeLines(tmpOut, filledClPgm);
				tmpOut.close();
				runCommand(as400,
						"CPYFRMSTMF FROMSTMF('" + tempFile2.getAbsolutePath()
								+ "') TOMBR('/QSYS.LIB/QTEMP.LIB/"
								+ "SOMECLSRC.FILE/" + clSrcMbr
								+ ".MBR') MBROPT(*REPLACE)");

				// The stream file holding the source is deleted once the member has it, and a
				// fresh temp file is created to receive the save file bytes at the CPYTOSTMF step.
				tempFile2.delete();
				tempFile2 = service.createTempFile(as400);
				runCommand(as400,
						"CRTCLPGM PGM(" + qualifiedCl
								+ ") SRCFILE(QTEMP/SOMECLSRC) SRCMBR("
								+ clSrcMbr + ") TGTRLS(" + targetRelease + ")");
				// The source file is dropped right after compiling, because only the program goes
				// into the save file.
				runCommand(as400,
						"DLTF QTEMP/SOMECLSRC");
				runCommand(as400,
						"CHGOBJOWN OBJ(" + qualifiedCl + ") OBJTYPE(*PGM) "
								+ "NEWOWN(QSYS)");
				runCommand(as400,
						"CRTSAVF QTEMP/" + clPgmName);
				// CLRSAVF empties the save file so SAVOBJ writes only this program into it.
				runCommand(as400,
						"CLRSAVF QTEMP/" + clPgmName);
				runCommand(as400,
						"SAVOBJ OBJ(" + clSrcMbr + ") LIB(" + clPgmName
								+ ") DEV(*SAVF) SAVF(QTEMP/" + clPgmName
								+ ") TGTRLS(" + targetRelease + ")");
				// The save file is copied to the IFS stream file so its bytes can be read with
				// IFSFileInputStream and written to the local QTEMP2 file.
				runCommand(as400, "CPYTOSTMF FROMMBR('/QSYS.LIB/QTEMP.LIB/"
						+ clPgmName + ".FILE') TOSTMF('"
						+ tempFile2.getAbsolutePath()
						+ "') STMFOPT(*REPLACE) STMFCODPAG(37)");
				// Xfer the savf file.
				FileOutputStream fos = new FileOutputStream(tempFile);

				// Copies in chunks no larger than the count available() gave when the stream
				// opened, writing each chunk to the local file until read returns a non-positive
				// count.
				IFSFileInputStream fis = new IFSFileInputStream(as400,
						tempFile2.getAbsolutePath());

				int chunk;
				byte[] buffer = new byte[fis.available()];

				for (chunk = fis.read(buffer); chunk > 0; chunk = fis
						.read(buffer)) {
					fos.write(buffer, 0, chunk);
				}
				fis.close();
				fis.close();
				fos.close();
				tempFile2.delete();
				// After the download, the host program is deleted; the local QTEMP2 now carries
				// it.
				runCommand(as400, "DLTPGM PGM(" + qualifiedCl + ")");
			} catch (Exception e) {
				// Cleanup runs only when a temp file exists, which holds once the host was
				// reached; it removes the stream file, the source file and the contents of both
				// save files, and stops silently at its first failing step. The original exception
				// is then printed and reported.
				if (tempFile2 != null) {
					try {
						tempFile2.delete();
						runCommand(as400, "DLTF QTEMP/SOMECLSRC");
						runCommand(as400, "CLRSAVF QTEMP/QTEMP");
						runCommand(as400, "CLRSAVF QTEMP/QTEMP2");
					} catch (Exception e2) {
					}
				}
				System.err.println("Exception in Create "
						+ e.getLocalizedMessage());
				reportArchiveError(e);
			}
		}
	}

	/**
	 * Reports an archive failure to the build manager under the localized generic installer error
	 * with #PLATFORM# set to "Java"; reportError takes an IOException, so any other exception is
	 * wrapped in a new one that carries its toString() text.
	 */
	private void reportArchiveError(Exception e) {
		IAStatement message = new IAStatement(LocaleStrings
				.getString("Designer.Build.BuildInstaller.genPlatformVMInstallerError"));
		message.replaceToken("#PLATFORM#", "Java");
		getBuildManager().reportError(e instanceof IOException ? (IOException) e
				: new IOException(e.toString()), message.toString());
	}

	/**
	 * Replaces the file targetFile with a copy of LODRUN.STUB from the
	 * install home. Any existing file there is deleted first.
	 */
	public void copyStub(String targetFile) throws IOException {

		// The old target is removed before the stub is opened, so when the stub is missing the
		// FileInputStream below throws FileNotFoundException and no old file is left at the
		// target.
		File tempFile = new File(targetFile);
		tempFile.delete();
		// The stub lives under the substituted $IA_HOME$ path, in ibm/OS400/res; with a home of
		// "/ia" and '/' as the separator, the file read is "/ia/ibm/OS400/res/LODRUN.STUB".
		ZeroGe stubFile = new ZeroGe(ZGPathManager.getInstance().getSubstitutedFilePath("$IA_HOME$")
				+ java.io.File.separator + "ibm" + java.io.File.separator
				+ "OS400" + java.io.File.separator + "res", "LODRUN.STUB");
		InputStream stubIn = new FileInputStream(stubFile);
		FileOutputStream fos = new FileOutputStream(tempFile);
		String stubName = "com.zerog.ia.installer.iseries.util.LODRUN.STUB";
		System.err.println("in copyStub stubName: " + stubName);
		int chunk;
		// The buffer size comes from available() on the freshly opened stream; the loop writes
		// each chunk it reads until read returns a non-positive count.
		int size = (stubIn.available());
		byte[] buffer = new byte[size];
		System.err.println("in copyStub : bufferSize " + size);
		for (chunk = stubIn.read(buffer); chunk > 0; chunk = stubIn
				.read(buffer)) {
			fos.write(buffer, 0, chunk);
		}
		stubIn.close();
		fos.close();
	}

	/**
	 * Builds the web output and then the CD output, each only when enabled, and for CD also the
	 * save file through buildLodrunArchive. An IOException from either branch is reported once and
	 * logs FAILURE for both the web and CD keys. The final block then registers artifacts and logs
	 * SUCCESS when the build manager reports success, or logs FAILURE for each enabled medium
	 * otherwise.
	 */
	public void buildNoVmStep() throws IOException, BuildException {
		try {
			if (isWebEnabled()) {
				Calendar startTime = Calendar.getInstance();
				IAStatement buildStatement = new IAStatement(
						LocaleStrings.getString("Designer.Build.BuildInstaller.buildingCurInstaller"));
				buildStatement.replaceToken("#OS#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.javaArchive"));
				buildStatement.replaceToken("#Type#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.buildWeb"));
				buildStatement.replaceToken("#VMStatus#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.buildWithoutVM"));
				getBuildManager().showStatus(buildStatement.getText() + "...");
				notifyListeners(buildStatement.getText() + "...");
				// For a single-file web build, the web directory is prepared before prepareOutputs
				// builds the launcher for getWebExecute().
				if (isWebSingleFile()) {
					getBuildManager().prepareDirectory(getWebDir());
				}
				// prepareOutputs builds the outputs for every enabled medium on its first call, so
				// when both media are enabled the later call from the CD branch does nothing
				// unless resetFlags ran in between.
				prepareOutputs();
				String platform = TextUtil
						.pad(
								LocaleStrings
										.getString("Designer.Build.BuildInstaller.javaArchive"),
								16);
				String type = LocaleStrings
						.getString("Designer.Build.BuildInstaller.buildWeb");
				getBuildManager().logElapsedTime(BuildStatus.formatStepName(platform + ": " + type),
						startTime);
			}
			if (isCdEnabled()) {
				Calendar startTime = Calendar.getInstance();
				IAStatement buildStatement = new IAStatement(
						LocaleStrings.getString("Designer.Build.BuildInstaller.buildingCurInstaller"));
				buildStatement.replaceToken("#OS#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.javaArchive"));
				buildStatement.replaceToken("#Type#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.buildCD"));
				buildStatement.replaceToken("#VMStatus#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.buildWithoutVM"));
				getBuildManager().showStatus(buildStatement.getText() + "...");
				notifyListeners(buildStatement.getText() + "...");
				// The CD base directory is prepared here and again inside prepareOutputs, before
				// the CD zip is written.
				getBuildManager().prepareDirectory(getCdBaseDir());
				if (isCdSingleFile()) {
					getBuildManager().prepareDirectory(getCdDir());
				}
				prepareOutputs();
				String platform = TextUtil
						.pad(
								LocaleStrings
										.getString("Designer.Build.BuildInstaller.javaArchive"),
								16);
				String type = LocaleStrings
						.getString("Designer.Build.BuildInstaller.buildCD");
				getBuildManager().logElapsedTime(BuildStatus.formatStepName(platform + ": " + type),
						startTime);
				// now we must fire off the command... do the save.
				setMediaHome(getBuildManager().getInstaller()
						.getInstallerName());
				// buildLodrunArchive throws nothing, so its failures never reach the catch below;
				// they show up only as printed lines and, for host command errors, through
				// reportArchiveError.
				buildLodrunArchive(getCdNoVmArtifact().getParent());
			}
		} catch (IOException e) {
			IAStatement message = new IAStatement(LocaleStrings
					.getString("Designer.Build.BuildInstaller.genPlatformVMInstallerError"));
			message.replaceToken("#PLATFORM#", "Java");
			getBuildManager().reportError(e, message.toString());
			logStatus(getBuildTarget().getPlatformType().getWebKey(), getOutputName(),
					"FAILURE", getBuildManager().getErrorText());
			logStatus(getBuildTarget().getPlatformType().getCdKey(),
					getOutputName(), "FAILURE", getBuildManager().getErrorText());
		}
		// Artifacts and outputs are registered only when the build manager reports success; the
		// web artifact is registered with the flag false, and the CD artifact comes from
		// getCdNoVmArtifact.
		if (getBuildManager().isSuccessful()) {
			if (isWebEnabled()) {
				getBuildManager()
						.getArtifacts()
						.registerWebArtifact(getBuildTarget().getPlatformType(), false,
								getWebVmArtifact());
				getBuildManager()
						.getArtifacts()
						.registerWebOutput(getBuildTarget().getPlatformType(),
								getOutputName(), (getWebVmArtifact()));
				logStatus(getBuildTarget().getPlatformType().getWebKey(),
						getOutputName(), "SUCCESS", null);
			}
			if (isCdEnabled()) {
				getBuildManager().getArtifacts().registerCdArtifact(getBuildTarget().getPlatformType(),
						getCdNoVmArtifact());
				getBuildManager()
						.getArtifacts()
						.registerCdOutput(getBuildTarget().getPlatformType(),
								getOutputName(), getCdNoVmArtifact());
				logStatus(getBuildTarget().getPlatformType().getCdKey(),
						getOutputName(), "SUCCESS", null);
			}
		} else {
			if (isWebEnabled()) {
				logStatus(getBuildTarget().getPlatformType().getWebKey(),
						getOutputName(), "FAILURE", getBuildManager().getErrorText());
			}
			if (isCdEnabled()) {
				logStatus(getBuildTarget().getPlatformType().getCdKey(),
						getOutputName(), "FAILURE", getBuildManager().getErrorText());
			}
		}
		
	}

	/**
	 * The safe name and the extension are both upper-cased and joined with a dot, so a safe name
	 * "app" with extension "zip" gives "APP.ZIP", which buildLodrunArchive then checks with
	 * isValidArchiveName.
	 */
	public String getCdInstallerName() {
		return FileNames.toSafeName(getInstallerName2()).toUpperCase()
				+ '.'
				+ getBuildTarget().getCdInstallerExtension()
						.toUpperCase();
	}

	/**
	 * Runs once per build, guarded by built: it builds launchers for single-file media, zips the
	 * source for each enabled medium, copies the zips to their artifacts and tells listeners where
	 * each one is. The CD work finishes before the web copy, so listeners hear of the CD artifact
	 * first. An IOException or BuildException leaves built false, so the next call starts again.
	 */
	private void prepareOutputs() throws IOException, BuildException {
		if (!built) {
			ZeroGe aliasedExe = null;
			if (isWebSingleFile()) {
				aliasedExe = getWebExecute();
				getBuildManager().buildLauncher(
						getWebExecute(),
						27,
						null,
						new ArchiveOptions(true, true, "Java"));
			}
			if (isCdSingleFile()) {
				aliasedExe = getCdExecute();
				getBuildManager()
						.buildLauncher(
								getCdExecute(),
								27,
								null,
								new ArchiveOptions(false, true, "OS400"));
			}
			// The zip source is the launcher file for a single-file build and the whole web source
			// directory otherwise.
			if (isWebEnabled()) {
				ZeroGe src;
				//source dir to web zip
				if (isWebSingleFile()) {
					src = getWebExecute();
				} else {
					src = getBuildManager().getWebSourceDir();
				}
				getBuildManager().createZip(src, getWebZip(), true, true, true);
			}
			if (isCdEnabled()) {
				ZeroGe src;
				//source dir to cd zip
				if (isCdSingleFile()) {
					src = getCdExecute();
				} else {
					src = getBuildManager().getCdSourceDir();
				}
				getBuildManager().prepareDirectory(getCdBaseDir());
				// The CD zip goes to the location returned by isSafeOutputName, with the last flag
				// false where the web zip passes true, and is then copied to the CD no-VM
				// artifact.
				getBuildManager().createZip(src, isSafeOutputName(), true,
						true, false);
				copyFile(isSafeOutputName(), getCdNoVmArtifact());
				// A single-file build copies its launcher into a "Java" folder under the CD output
				// directory; otherwise the launcher is copied from the CD source directory's
				// parent into the output directory itself.
				if (isCdSingleFile()) {
					File zeroFile = new File(getBuildManager().getCdOutputDir(),
							"Java");
					getBuildManager().copyLauncher(
							getCdExecute().getParentFile(),
							getCdExecute(), zeroFile);
				} else {
					getBuildManager().copyLauncher(
							getBuildManager().getCdSourceDir().getParentFile(),
							getBuildManager().getCdSourceDir(), getBuildManager().getCdOutputDir());
				}
				// The artifact gets the "ZIP " and "MWZP" codes through ZeroGe.setFileType only
				// when the build runs on a Mac.
				if (SystemInfo.isMac) {
					ZeroGe.setFileType(getCdNoVmArtifact(), "ZIP ",
							"MWZP");
				}
				IAStatement notificationMessage = new IAStatement(
						LocaleStrings.getString("Designer.Build.BuildInstaller.curInstallerIsLocatedAt"));
				notificationMessage.replaceToken("#OS#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.pureJava"));
				notificationMessage.replaceToken("#Type#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.buildCD"));
				notificationMessage.replaceToken("#VMStatus#", "");
				// The message text is followed by a colon, a newline and the artifact's absolute
				// path.
				notifyListeners(notificationMessage + ": \n"
						+ getCdNoVmArtifact().getAbsolutePath());
			}
			if (isWebEnabled()) {
				getBuildManager().prepareDirectory(getWebNoVmDir());
				// The web zip, made earlier in this method, is copied to the web artifact only
				// after the web no-VM directory is prepared.
				copyFile(getWebZip(), getWebVmArtifact());
				if (SystemInfo.isMac) {
					ZeroGe.setFileType(getWebVmArtifact(), "ZIP ",
							"MWZP");
				}
				IAStatement notificationMessage = new IAStatement(
						LocaleStrings.getString("Designer.Build.BuildInstaller.curInstallerIsLocatedAt"));
				notificationMessage.replaceToken("#OS#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.pureJava"));
				notificationMessage.replaceToken("#Type#", LocaleStrings
						.getString("Designer.Build.BuildInstaller.buildWeb"));
				notificationMessage.replaceToken("#VMStatus#", "");
				notifyListeners(notificationMessage + ": \n"
						+ getWebVmArtifact().getAbsolutePath());
			}
			// Set only after every step above has succeeded, so an exception leaves it false and
			// the next call redoes all outputs.
			built = true;
		}
	}

	/**
	 * Running commands on OS/400 and errors.
	 * 
	 * @param as400
	 * @param command
	 * @throws Exception
	 */
	private static void runCommand(AS400 as400, String command)
			throws Exception {
		try {
			// Build up the command string
			CommandCall cmd = new CommandCall(as400, command);
			// Run the command
			cmd.run();
			// Success is judged only from the returned messages, and the boolean result of run()
			// is not read. The command is printed, followed by its messages up to the first
			// failing one.
			AS400Message[] messageList = cmd.getMessageList();
			System.err.println(command);
			for (int p = 0; p < messageList.length; p++) {
				String currentMsg = messageList[p].getID();
				String currentText = "";
				currentText = currentMsg + "-" + messageList[p].getText();
				int currentType = messageList[p].getType();
				System.err.println(currentText);
				// Completion and informational messages, and any ID in ignoredMessages, let the
				// loop go on; the first other message ends the command with an Exception whose
				// text is the ID, a dash and the message text, for example "ABC0001-" plus its
				// text, and later messages are not printed.
				if (currentType == AS400Message.COMPLETION
						|| currentType == AS400Message.INFORMATIONAL
						|| ignoredMessages.containsKey(currentMsg)) {
					continue;
				}
				// A CPF0801 message gets a hint about WRKSPLF appended before it is thrown, so the
				// build output points to the compiler listing.
				if (currentMsg.equals("CPF0801")) {
					currentText += "  Use WRKSPLF on the OS/400 system to see compiler errors.";
				}
				throw new Exception(currentText);
			}
		} catch (Exception e) {
			// Rethrows the same exception unchanged, so callers see command failures and errors
			// from CommandCall itself alike.
			throw e;
		}
	}

	/** "Fill in" the script lines using the provided parameters. */
	private String[] fillTemplate(String[] currentCLPgm, String applicationArchiveName,
			String extrscName, String mediaHomeName) {
		Object target = null;
		boolean inserted = false;
		// The script lines are copied into a new array, so replacing marker entries leaves
		// scriptLines as it was.
		String[] clPgm = new String[currentCLPgm.length];
		System.arraycopy(currentCLPgm, 0, clPgm, 0, currentCLPgm.length);
		// start with application archive name.
		target = " DCL VAR(&ARCHIVE)  TYPE(*CHAR) LEN("
				+ applicationArchiveName.length() + ") VALUE('"
				+ applicationArchiveName + "')    ";
		// Only the first line whose trimmed text equals the trimmed marker is replaced, and null
		// entries are skipped; if no line matches, the array keeps its lines and no error is
		// raised.
		for (int i = 0; i < clPgm.length && !inserted; i++) {
			if (clPgm[i] != null) {
				if (clPgm[i].trim().equals(archiveMarker.trim())) {
					clPgm[i] = (String) target;
					inserted = true;
				}
			}
		}
		// Without an extrsc name the line sets *NONE, and buildLodrunArchive always passes null,
		// so that is the line it gets. The "\n" inside makes this single array entry come out as
		// two CL lines when writeLines writes it.
		target = " CHGVAR VAR(&EXTRSC) +  \n" + " VALUE(*NONE) ";
		if (extrscName != null && !extrscName.equals("")) {
			// With a name such as "EXT", the value becomes %SST(&QOPTPATH 1 &X) *CAT '/EXT', which
			// appends the name to the first &X characters of &QOPTPATH.
			target = " CHGVAR VAR(&EXTRSC) +  \n"
					+ " VALUE(%SST(&QOPTPATH 1 &X) *CAT '/" + extrscName + "')";
		}
		inserted = false;
		for (int i = 0; i < clPgm.length && !inserted; i++) {
			if (clPgm[i] != null) {
				if (clPgm[i].trim().equals(extrscMarker.trim())) {
					clPgm[i] = (String) target;
					inserted = true;
				}
			}
		}
		target = " CHGVAR VAR(&MEDIAHOME) +   \n" + " VALUE(*NONE) ";
		if (mediaHomeName != null && !mediaHomeName.equals("")) {
			// Same pattern for the media home: "MYAPP" yields *CAT '/MYAPP', while null or empty
			// keeps *NONE.
			target = " CHGVAR VAR(&MEDIAHOME) +   \n"
					+ " VALUE(%SST(&QOPTPATH 1 &X) *CAT '/" + mediaHomeName
					+ "')";
		}
		inserted = false;
		for (int i = 0; i < clPgm.length && !inserted; i++) {
			if (clPgm[i] != null) {
				if (clPgm[i].trim().equals(mediaMarker.trim())) {
					clPgm[i] = (String) target;
					inserted = true;
				}
			}
		}
		return clPgm;
	}

	private static void writeLines(IFSTextFileOutputStream os, String[] msgs)
			throws IOException {
		// Each entry is written followed by "\n", so an entry with an embedded newline, such as a
		// filled EXTRSC or MEDIAHOME line, comes out as two source lines.
		for (int i = 0; i < msgs.length; i++) {
			os.write(msgs[i] + "\n");
		}
	}

	/**
	 * Check if the name of an OS/400 savf is valid. The name must not contain
	 * lowercase characters, may have at most 8 characters before the dot and
	 * at most 3 characters after it.
	 */
	private static boolean isValidArchiveName(String name) {
		boolean result = true;
		// Any lowercase letter fails the check while digits and other characters pass, so
		// "App.zip" is rejected and "APP1.ZIP" is not.
		if (!name.toUpperCase().equals(name)) {
			result = false;
		}
		if (result) {
			// Valid names can be in the form XXXXXXXX or XXXXXXXX.III
			int XXXXindex = name.indexOf(".");
			// A leading dot makes the whole name count against the 8-character limit, so ".ABC",
			// with length 4, passes.
			if (XXXXindex == 0) {
				if (name.length() > 8) {
					result = false;
				}
			} else {
				// With a dot further in, the part before it may have at most 8 characters and the
				// part after it at most 3: "APP.ZIP" passes, "LONGNAME1.ZIP" fails on its
				// 9-character stem and "APP.ZIPX" fails on its 4-character extension.
				if (name.substring(0, XXXXindex).length() > 8) {
					result = false;
				}
				try {
					if (name.substring(XXXXindex + 1).length() > 3) {
						result = false;
					}
				} catch (StringIndexOutOfBoundsException e) {
				}
			}
		}
		return result;
	}
}
