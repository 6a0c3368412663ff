/*
 * Sets up a default configuration tree on a remote service by sending XML request strings.
 * AddDefaultConfig first stores the connection and session values in instance fields. It then
 * creates a data definition named System_Config with four fields, sets an ACL on it, and creates a
 * System_Criteria folder holding one child folder per criterion; each child is tagged with that
 * data definition and a configuration XML payload. getAddFolder, changeFolderProperty and
 * getSetACL each build one request with DMSInputXml, pass it to DMSCallBroker.execute with the
 * stored host and port, and run the reply through checkOutputXmlStatus. Because these helpers read
 * the instance fields, the fields must be assigned (AddDefaultConfig does this first) before any
 * of them is called.
 */
package com.garlevel.omni.jts.install;

import com.garlevel.dmsapi.DMSCallBroker;
import com.garlevel.dmsapi.DMSInputXml;
import com.garlevel.dmsapi.DMSXmlList;
import com.garlevel.dmsapi.DMSXmlResponse;

public class defaultConfig {
  
  /**
   * Shared state for every request: AddDefaultConfig overwrites all of these before its first
   * call, and the helpers read them directly. Called without that setup, they send empty strings,
   * and Short.parseShort on the empty jtsPort throws NumberFormatException, which is wrapped in a
   * RuntimeException.
   */
  String strcabinetName = "";
  String userdbId = "";
  String jtsIp = "";
  /**
   * Kept as text and parsed on every call with Short.parseShort, so only values from -32768 to
   * 32767 parse; 8080 works, while 40000 throws and is wrapped in a RuntimeException.
   */
  String jtsPort = "";
  String imageVolId = "";
  String loggedInUerId = "";
  String parentId = "";
  String isJ2ee = "";
  String databaseType = "";

	/**
	 * Creates one folder under parentfolderIndex and returns the parsed reply, from which callers
	 * read FolderIndex. Cabinet, user database, image volume and logged-in user come from the
	 * instance fields; only the parent, name, comment and data definition name vary per call.
	 */
	public DMSXmlResponse getAddFolder(String parentfolderIndex, String folderName, String strComment, String dataDefName) 
	{
		DMSXmlResponse xmlAddFolderResponse = null;
		DMSInputXml inAddFolderXml;
		String ipXml = "";
		inAddFolderXml = new DMSInputXml();

		ipXml = inAddFolderXml.getAddFolderXml(strcabinetName, userdbId, parentfolderIndex, folderName, null, null,
				imageVolId, "W", null, null, null, strComment, loggedInUerId, null, null, dataDefName, null, "", null,
				null, null, null, "Y", null);

		String retAddFolderXml = "";

		try 
		{
			// Short.parseShort(jtsPort) runs inside the try, so a malformed port is caught here
			// together with call failures and rethrown.
			retAddFolderXml = DMSCallBroker.execute(ipXml, jtsIp,Short.parseShort(jtsPort), "UTF-8",0, false); 
			// Runs before the reply is wrapped, so a rejected status surfaces as an exception and
			// never as a returned response.
			checkOutputXmlStatus(retAddFolderXml);
			
		}catch (Exception e) 
		{
			// Every failure, including the IllegalStateException from the status check, reaches
			// the caller as a RuntimeException wrapping the cause; nothing here retries or undoes
			// earlier work.
			throw new RuntimeException(e);

		}
		xmlAddFolderResponse = new DMSXmlResponse(retAddFolderXml);

		return xmlAddFolderResponse;
	}
	
	
	/**
	 * Attaches a data definition and its field values to an existing folder, with
	 * appendChangeDataDefinition carrying a complete DataDefinition XML fragment as built in
	 * AddDefaultConfig. The comment is set at the same time, and the reply is returned only after
	 * checkOutputXmlStatus accepts it.
	 */
	public DMSXmlResponse changeFolderProperty(String folderIndex, String comment, String appendChangeDataDefinition) 
	{	
		DMSInputXml inputXml = new DMSInputXml();
		String ipXml = "";
		String outputXml = "";
		// Only the cabinet, user database, folder index, image volume, comment and data definition
		// vary; every other argument is a fixed null or empty value.
		ipXml = inputXml.getChangeFolderPropertyXml(strcabinetName, userdbId, null, null, folderIndex, "", imageVolId, "", "", null, "", comment, null, appendChangeDataDefinition, "", "",
				null,"");
		try 
		{
			outputXml = DMSCallBroker.execute(ipXml, jtsIp,
					Short.parseShort(jtsPort), "UTF-8", 0, false);		
			// The same status rule as the other calls applies, so a rejected change throws before
			// any response object is built.
			checkOutputXmlStatus(outputXml);
			
		} catch (Exception ex) 
		{
			throw new RuntimeException(ex);
		
		}		
		return new DMSXmlResponse(outputXml);
	}

    /**
     * Walks the Field entries under Fields in a reply and returns the IndexId of the first entry
     * whose IndexName matches, ignoring case. For example, a reply listing CriterionName with id
     * 40 and ConfigXML with id 43, searched for "configxml", returns "43". A null IndexName
     * argument throws NullPointerException at the comparison.
     */
    public String getIndexIdForName(DMSXmlResponse resp, String IndexName) {
      DMSXmlList list = resp.createList("Fields", "Field");
      // Resets the list to its first entry before the scan, so the lookup is the same however the
      // list was used before.
      list.reInitialize();
      while (list.hasMoreElements()) {
        String indexName = list.getVal("IndexName");
        if (IndexName.equalsIgnoreCase(indexName)) {
          return list.getVal("IndexId");
        }
        // Only an entry that does not match reaches this call, so when two fields share a name,
        // the one earlier in the list wins.
        list.skip();
      }
      // An empty string, not null, means no field matched; callers then place an empty IndexId
      // into their XML without any check.
      return "";
    }
    
    /**
     * Unlike the other helpers, this one takes the cabinet and user database as arguments, but it
     * still uses the jtsIp and jtsPort fields for the call.
     */
    public DMSXmlResponse getSetACL(String cabinetName, String userDBId,String objType,String objId, String retainPrev, String userGroupAcls) {
      DMSInputXml dmsInputXml = new DMSInputXml();
      
      DMSXmlResponse xmlAclResponse=null ;
      String setAclInput = ""; 
      setAclInput= dmsInputXml.getSetACLXml(cabinetName, userDBId, objType, objId, retainPrev, userGroupAcls);
     
      String retAclXml ="";
      
      try {
    	  
    	  retAclXml=DMSCallBroker.execute(setAclInput, jtsIp,Short.parseShort(jtsPort), "UTF-8", 0, false);
    	  // A rejected status throws here, so a caller may ignore the returned response and still
    	  // learn of failure through the exception.
    	  checkOutputXmlStatus(retAclXml);
        
      } catch (Exception e) {
    	  throw new RuntimeException(e);
		
      }
      
		xmlAclResponse = new DMSXmlResponse(retAclXml);
      
      return xmlAclResponse;
    }
    
    /**
     * Runs the whole setup in a fixed order: store the fields, create the System_Config data
     * definition, set its ACL, create System_Criteria under parentIndex and set its ACL, then
     * create and tag each criterion folder. That is eight folders in all, or seven when
     * strdatabaseType is POSTGRES. Returns the Status text from the last folder change. Nothing
     * here deletes objects, so anything created before a failing step stays in place when the
     * exception propagates.
     */
    public String AddDefaultConfig(String cabinetName, String userDBID, String isj2ee, String jtsIP, String jtsport, 
    		String imageVolIndex,String loggedInUserIndex,String parentIndex, String strdatabaseType) {
      DMSXmlResponse resp = null;
      new DMSInputXml();
      DMSXmlResponse DDTResp = null;
      String parentFolderId = "";
      String folderIndex = "";
      String DCInfo = "";
      
      // These assignments must precede every helper call below, because getAddFolder,
      // changeFolderProperty and getSetACL read the host, port, cabinet and user values only from
      // these fields.
      strcabinetName = cabinetName;
      userdbId = userDBID;
      jtsIp = jtsIP;
      jtsPort = jtsport;
      imageVolId = imageVolIndex;
      parentId = parentIndex;
      loggedInUerId = loggedInUserIndex;
      isJ2ee = isj2ee;
      databaseType = strdatabaseType;
      
      // Defines the four data definition fields. Each carries IndexId 0, so the real ids are read
      // back from the reply later. The IndexName values must stay spelled as in the
      // getIndexIdForName lookups below, or those lookups return empty ids.
      String fieldList= "<Fields>"+
            "<Field>"+
              "<IndexId>0</IndexId>"+
              "<IndexName>CriterionName</IndexName>"+
              "<IndexType>S</IndexType>"+
              "<IndexLength>255</IndexLength>"+
              "<IndexAttribute>0</IndexAttribute>"+
              "<UsefulInfoFlag>N</UsefulInfoFlag>"+
              "<UsefulInfoSize>255</UsefulInfoSize>"+
              "<IndexFlag>D</IndexFlag>"+
            "</Field>"+
            "<Field>"+
              "<IndexId>0</IndexId>"+
              "<IndexName>CriterionType</IndexName>"+
              "<IndexType>S</IndexType>"+
              "<IndexLength>255</IndexLength>"+
              "<IndexAttribute>0</IndexAttribute>"+
              "<UsefulInfoFlag>N</UsefulInfoFlag>"+
              "<UsefulInfoSize>255</UsefulInfoSize>"+
              "<IndexFlag>D</IndexFlag>"+
            "</Field>"+
            "<Field>"+
              "<IndexId>0</IndexId>"+
              "<IndexName>CriterionCategory</IndexName>"+
              "<IndexType>S</IndexType>"+
              "<IndexLength>255</IndexLength>"+
              "<IndexAttribute>0</IndexAttribute>"+
              "<UsefulInfoFlag>N</UsefulInfoFlag>"+
              "<UsefulInfoSize>255</UsefulInfoSize>"+
              "<IndexFlag>D</IndexFlag>"+
            "</Field>"+
            "<Field>"+
              "<IndexId>0</IndexId>"+
              "<IndexName>ConfigXML</IndexName>"+
              "<IndexType>T</IndexType>"+
              "<IndexLength></IndexLength>"+
              "<IndexAttribute>0</IndexAttribute>"+
              "<UsefulInfoFlag>N</UsefulInfoFlag>"+
              "<UsefulInfoSize>255</UsefulInfoSize>"+
              "<IndexFlag>D</IndexFlag>"+
            "</Field>"+
          "</Fields>";
      
      DMSInputXml inCreateDataDefinitionXml= new DMSInputXml();
      String createDataDefinitionXml = "";
      // The data definition is named System_Config; the Process File payload below repeats that
      // name in its DataDefName element, so the two must change together.
      String ipXml = inCreateDataDefinitionXml.getAddDataDefinitionXml(strcabinetName, userdbId, null, "System_Config", "DataClass for criterion and configuration", null, "W", null,null,fieldList);
      
      try {
    	  createDataDefinitionXml = DMSCallBroker.execute(ipXml, jtsIp,Short.parseShort(jtsPort), "UTF-8", 0, false);
    	  
    	  // Nothing else has been created yet when this runs, so a failure here leaves the server
    	  // untouched by this method.
    	  checkOutputXmlStatus(createDataDefinitionXml);
    	  
	} catch (Exception ex) {
		throw new RuntimeException(ex);
		
	}
      
      // This reply is kept in DDTResp and read twice: once for DataDefIndex, and later for the
      // four field ids.
      DDTResp = new DMSXmlResponse(createDataDefinitionXml);
      String dataClassIndex = DDTResp.getVal("DataDefIndex");
      
      DMSInputXml inSetDatadefRights = new DMSInputXml();
      // ACL entry for user group index 1, named Everyone, with the rights string taken as it
      // stands; it is applied to the data definition just created.
      String groupACL="<UserGroupACL><UserGroupIndex>1</UserGroupIndex><UserGroupName>Everyone</UserGroupName><UserGroupType>G</UserGroupType><Rights>010000</Rights></UserGroupACL>";
      String setDataclassRights= inSetDatadefRights.getSetACLXml(strcabinetName, userdbId, "T", dataClassIndex, "", groupACL);
      try {
    	  // This reuses the createDataDefinitionXml variable for the ACL reply. DDTResp was
    	  // already built from the first reply, so overwriting the string does not change the
    	  // values read from it.
    	  createDataDefinitionXml = DMSCallBroker.execute(setDataclassRights, jtsIp,Short.parseShort(jtsPort), "UTF-8", 0, false);
  	      checkOutputXmlStatus(createDataDefinitionXml);
	} catch (Exception ex) {
		throw new RuntimeException(ex);
		
	}
      
      // The folder is created under the caller's parentIndex with no data definition, and its
      // FolderIndex becomes the parent of every criterion folder created below.
      resp = getAddFolder(parentId, "System_Criteria", "Configuration", "");
      
      parentFolderId= resp.getVal("FolderIndex");
      
      // Unlike groupACL, this ACL entry has no UserGroupName element and uses a longer rights
      // string; it is applied to the System_Criteria folder.
      String tempxml="<UserGroupACL><UserGroupIndex>1</UserGroupIndex><UserGroupType>G</UserGroupType><Rights>011000000</Rights></UserGroupACL>";
      resp = null;
      String CriterionNameIndex="";
      String CriterionTypeIndex="";
      String CriterionCategoryIndex="";
      String ConfigXMLIndex="";
      // The reply is dropped, because a rejected ACL status has already thrown inside getSetACL.
      resp = getSetACL(strcabinetName, userdbId, "F", parentFolderId, "N", tempxml);
      
      resp = null;
      // These four ids fill the IndexId of every Field in the payloads below; they are looked up
      // once and shared by all criterion folders.
      CriterionNameIndex= getIndexIdForName(DDTResp, "CriterionName");
      CriterionTypeIndex= getIndexIdForName(DDTResp, "CriterionType");
      CriterionCategoryIndex= getIndexIdForName(DDTResp, "CriterionCategory");
      ConfigXMLIndex= getIndexIdForName(DDTResp, "ConfigXML");
      
      // Each criterion follows the same two steps: create the child folder with the criterion type
      // as its comment, then attach the data definition with its values. changeFolderProperty
      // needs the FolderIndex from the first step.
      resp = getAddFolder(parentFolderId, "Document Search", "Configuration", "");
      folderIndex =resp.getVal("FolderIndex");
      // Example with DataDefIndex 12 and CriterionName id 40: the payload starts
      // <DataDefinition><DataDefIndex>12</DataDefIndex><Fields><Field><IndexId>40</IndexId>... and
      // carries the values Default Document Search, Configuration and Search. The whole
      // Config_Criterion element becomes the text value of the ConfigXML field.
      DCInfo=  "<DataDefinition><DataDefIndex>"+dataClassIndex+"</DataDefIndex>"+
            "<Fields>"+
            "<Field>"+"<IndexId>"+CriterionNameIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Default Document Search</IndexValue>"+"</Field>"+
            "<Field>"+"<IndexId>"+CriterionTypeIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Configuration</IndexValue>"+"</Field>"+
            "<Field>"+"<IndexId>"+CriterionCategoryIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Search</IndexValue>"+"</Field>"+
            "<Field>"+"<IndexId>"+ConfigXMLIndex+"</IndexId>"+"<IndexType>T</IndexType>"+"<IndexValue>" +
              "<Config_Criterion name=\"Default Document Search\" type=\"Document\" Legend=\"Name\" scope=\"Configuration\" lookinfolderid=\"\" lookinfoldername=\"\" lookinfolder=\"false\" includereferences=\"false\" includesubfolder=\"false\">"+
                "<Search type=\"General\" display=\"true\">"+
                    "<Operations>{\"Name\":\"Y\",\"Owner\":\"N\",\"Type\":\"N\",\"Size\":\"N\"}</Operations>"+
                "</Search>"+
                "<Search type=\"Date\" display=\"false\">"+
                    "<Operations>{\"DateCriterion\":\"All\",\"PrevousCriterion\":\"Y\",\"BetweenCriterion\":\"Y\"}</Operations>"+
                "</Search>"+
                "<Search type=\"DataClass\" display=\"true\">"+
                    "<Operations>{\"DataClassName\":\"All\",\"Fields\":\"N\",\"Advanced\":\"N\"}</Operations>"+
                "</Search>"+
            "<Search type=\"GlobalIndex\" display=\"false\">"+
                "<Operations>{\"Fields\":\"All\"}</Operations>"+
            "</Search>"+
            "<Search type=\"OtherSettings\" display=\"True\">"+
                "<Operations>{\"ResultBatchSize\":\"10\",\"SortOrder\":\"A\",\"OrderBy\":\"5\",\"DocSearchOperations\":\"Properties#MoveCopy#Delete#Duplicate\",\"DisplayFields\":\"Name#Dataclass#ModifiedDate#Size#Type#Pages#Owner\",\"FieldHeader\":\"Alex\",\"DisplayMode\":\"View Mode\",\"DocDisplaySetting\":\"FullView\",\"zoomPercentage\":\"Fit To Width\",\"enableMenubar\":\"Y\",\"enableToolbar\":\"Y\",\"displayAnnotation\":\"Y\",\"enableAnnotation\":\"Y\",\"enablePrint\":\"Y\"}</Operations>"+
              "</Search>"+
                "<Search type=\"FTS\" display=\"false\">"+
                  "<Operations>{\"FTS\":\"All\",\"Default\":\"N\",\"Advanced\":\"N\"}</Operations>"+
              "</Search>"+
              "</Config_Criterion>"+
          "</IndexValue>"+"</Field></Fields></DataDefinition>";
      
      changeFolderProperty(folderIndex, "Configuration", DCInfo);
      
      // The Folder Tree and Tab Configuration folders use DesktopSettings, not Configuration, both
      // as the folder comment and as the CriterionType value, and Repository as the category.
      resp = getAddFolder(parentFolderId, "Folder Tree", "DesktopSettings", "");
      
      folderIndex =resp.getVal("FolderIndex");
      
      // The Config_Criterion for Folder Tree has no Search children; its settings are attributes
      // on the single element.
      DCInfo=  "<DataDefinition><DataDefIndex>"+dataClassIndex+"</DataDefIndex>"+
          "<Fields>"+
          "<Field>"+"<IndexId>"+CriterionNameIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Folder Tree</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+CriterionTypeIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>DesktopSettings</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+CriterionCategoryIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Repository</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+ConfigXMLIndex+"</IndexId>"+"<IndexType>T</IndexType>"+"<IndexValue>" +
            "<Config_Criterion name=\"Folder Tree\" ResultBatchSize=\"10\" SortOrder=\"A\" OrderBy=\"5\" DisplayFields=\"Owner#DocumentSize#OrderNo#NoOfPages#DocVersion#RevisedDateTime#DataDefName#DocUsefulInfo#DocAnnotated#DocLinked\"></Config_Criterion>"+
          "</IndexValue>"+"</Field>"+
          "</Fields>"+
          "</DataDefinition>";
      
      changeFolderProperty(folderIndex, "DesktopSettings", DCInfo);
      
      resp = getAddFolder(parentFolderId, "Tab Configuration", "DesktopSettings", "");
      
      folderIndex =resp.getVal("FolderIndex");
      // Here Config_Criterion holds only a default tab and an empty default configuration, with no
      // search sections.
      DCInfo=  "<DataDefinition><DataDefIndex>"+dataClassIndex+"</DataDefIndex>"+
          "<Fields>"+
          "<Field>"+"<IndexId>"+CriterionNameIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Tab Configuration</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+CriterionTypeIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>DesktopSettings</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+CriterionCategoryIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Repository</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+ConfigXMLIndex+"</IndexId>"+"<IndexType>T</IndexType>"+"<IndexValue>" +
            "<Config_Criterion name=\"Tab Configuration\"  DefaultTab=\"Search#home\" DefaultConfiguration=\"\"></Config_Criterion>"+
          "</IndexValue>"+"</Field>"+
          "</Fields>"+
          "</DataDefinition>";
      
      changeFolderProperty(folderIndex, "DesktopSettings", DCInfo);
      
      resp = getAddFolder(parentFolderId, "Advanced Document Search", "Configuration", "");
      
      folderIndex =resp.getVal("FolderIndex");
      // Compared with Default Document Search, this payload sets lookinfolder and includesubfolder
      // to true, shows the Date and GlobalIndex sections, and lists more document operations.
      DCInfo=  "<DataDefinition><DataDefIndex>"+dataClassIndex+"</DataDefIndex>"+
          "<Fields>"+
          "<Field>"+"<IndexId>"+CriterionNameIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Advanced Document Search</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+CriterionTypeIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Configuration</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+CriterionCategoryIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Search</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+ConfigXMLIndex+"</IndexId>"+"<IndexType>T</IndexType>"+"<IndexValue>" +
            "<Config_Criterion name=\"Advanced Document Search\" type=\"Document\" Legend=\"Name\" scope=\"Configuration\" lookinfolderid=\"\" lookinfoldername=\"\" lookinfolder=\"true\" includereferences=\"false\" includesubfolder=\"true\">"+
              "<Search type=\"General\" display=\"true\">"+
                    "<Operations>{\"Name\":\"Y\",\"Owner\":\"Y\",\"Type\":\"Y\",\"Size\":\"Y\"}</Operations>"+
                "</Search>"+
                "<Search type=\"Date\" display=\"true\">"+
                    "<Operations>{\"DateCriterion\":\"All\",\"PrevousCriterion\":\"Y\",\"BetweenCriterion\":\"Y\"}</Operations>"+
                "</Search>"+
                "<Search type=\"DataClass\" display=\"true\">"+
                    "<Operations>{\"DataClassName\":\"All\",\"Fields\":\"N\",\"Advanced\":\"N\"}</Operations>"+
                "</Search>"+
              "<Search type=\"GlobalIndex\" display=\"true\">"+
                  "<Operations>{\"Fields\":\"All\"}</Operations>"+
                "</Search>"+
              "<Search type=\"OtherSettings\" display=\"True\">"+
                  "<Operations>{\"ResultBatchSize\":\"10\",\"SortOrder\":\"A\",\"OrderBy\":\"5\",\"DocSearchOperations\":\"Properties#MoveCopy#Delete#CheckOut#CheckIn#Version#Sharing#Download#Print#Links#Duplicate#Alarms#Forward\",\"DisplayFields\":\"Name#Dataclass#ModifiedDate#Size#Type#Pages#Owner\",\"FieldHeader\":\"Alex\",\"DisplayMode\":\"View Mode\",\"DocDisplaySetting\":\"FullView\",\"zoomPercentage\":\"Fit To Width\",\"enableMenubar\":\"Y\",\"enableToolbar\":\"Y\",\"displayAnnotation\":\"Y\",\"enableAnnotation\":\"Y\",\"enablePrint\":\"Y\"}</Operations>"+
                "</Search>"+
                "<Search type=\"FTS\" display=\"false\">"+
                    "<Operations>{\"FTS\":\"All\",\"Default\":\"N\",\"Advanced\":\"N\"}</Operations>"+
                "</Search>"+
                "</Config_Criterion>"+
        "</IndexValue>"+"</Field>" +
        "</Fields>" +
        "</DataDefinition>";
  
      changeFolderProperty(folderIndex, "Configuration", DCInfo);
      
      // Full text search configuration is not created for Postgres databases
      if(!databaseType.trim().equalsIgnoreCase("POSTGRES")){        
	      // The Full Text Search folder exists only on this branch. Its payload hides the General,
	      // Date and DataClass sections with empty operations, and shows only the FTS section.
	      resp = getAddFolder(parentFolderId, "Full Text Search", "Configuration", "");
	      
	      folderIndex =resp.getVal("FolderIndex");
	      DCInfo=  "<DataDefinition><DataDefIndex>"+dataClassIndex+"</DataDefIndex>"+
	          "<Fields>"+
	          "<Field>"+"<IndexId>"+CriterionNameIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Full Text Search</IndexValue>"+"</Field>"+
	          "<Field>"+"<IndexId>"+CriterionTypeIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Configuration</IndexValue>"+"</Field>"+
	          "<Field>"+"<IndexId>"+CriterionCategoryIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Search</IndexValue>"+"</Field>"+
	          "<Field>"+"<IndexId>"+ConfigXMLIndex+"</IndexId>"+"<IndexType>T</IndexType>"+"<IndexValue>" +
	            "<Config_Criterion name=\"Full Text Search\" type=\"Document\" Legend=\"Name\" scope=\"Configuration\" lookinfolderid=\"\" lookinfoldername=\"\" lookinfolder=\"true\" includereferences=\"false\" includesubfolder=\"true\">"+
	              "<Search type=\"General\" display=\"false\">"+
	                    "<Operations>{}</Operations>"+
	                "</Search>"+
	                "<Search type=\"Date\" display=\"false\">"+
	                    "<Operations>{}</Operations>"+
	                "</Search>"+
	                "<Search type=\"DataClass\" display=\"false\">"+
	                    "<Operations>{}</Operations>"+
	                "</Search>"+
	            "<Search type=\"GlobalIndex\" display=\"false\">"+
	                "<Operations>{\"Fields\":\"All\"}</Operations>"+
	              "</Search>"+
	            "<Search type=\"OtherSettings\" display=\"True\">"+
	                "<Operations>{\"ResultBatchSize\":\"10\",\"SortOrder\":\"A\",\"OrderBy\":\"5\",\"DocSearchOperations\":\"Properties#Print#Download#MoveCopy#Delete#CheckinCheckout#Forward\",\"DisplayFields\":\"Name#Dataclass#ModifiedDate#Size#Type#Pages#Owner\",\"FieldHeader\":\"Alex\",\"DisplayMode\":\"View Mode\"}</Operations>"+
	              "</Search>"+
	                "<Search type=\"FTS\" display=\"true\">"+
	                    "<Operations>{\"FTS\":\"All\",\"Default\":\"N\",\"Advanced\":\"N\",\"viewThesaurus\":\"true\"}</Operations>"+
	                "</Search>"+
	                "</Config_Criterion>"+
	      "</IndexValue>"+"</Field>"+
	      "</Fields>"+
	          "</DataDefinition>";
	      changeFolderProperty(folderIndex, "Configuration", DCInfo);
      }
      
      resp = getAddFolder(parentFolderId, "Folder Search", "Configuration", "");
      
      folderIndex =resp.getVal("FolderIndex");
      // The folder and CriterionName are Folder Search, while the name attribute inside
      // Config_Criterion is Default Folder Search, so the two names differ for this criterion.
      DCInfo=  "<DataDefinition><DataDefIndex>"+dataClassIndex+"</DataDefIndex>"+
          "<Fields>"+
          "<Field>"+"<IndexId>"+CriterionNameIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Folder Search</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+CriterionTypeIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Configuration</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+CriterionCategoryIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Search</IndexValue>"+"</Field>"+
          "<Field>"+"<IndexId>"+ConfigXMLIndex+"</IndexId>"+"<IndexType>T</IndexType>"+"<IndexValue>" +
            "<Config_Criterion name=\"Default Folder Search\" type=\"Folder\" Legend=\"Name\" scope=\"Configuration\" lookinfolderid=\"\" lookinfoldername=\"\" lookinfolder=\"false\" includereferences=\"false\" includesubfolder=\"false\">"+
              "<Search type=\"General\" display=\"true\">"+
                    "<Operations>{\"Name\":\"Y\",\"Owner\":\"N\",\"Type\":\"N\",\"Size\":\"N\"}</Operations>"+
                "</Search>"+
                "<Search type=\"Date\" display=\"false\">"+
                    "<Operations>{\"DateCriterion\":\"All\",\"PrevousCriterion\":\"Y\",\"BetweenCriterion\":\"Y\"}</Operations>"+
                "</Search>"+
                "<Search type=\"DataClass\" display=\"true\">"+
                    "<Operations>{\"DataClassName\":\"All\",\"Fields\":\"N\",\"Advanced\":\"N\"}</Operations>"+
                "</Search>"+
            "<Search type=\"GlobalIndex\" display=\"false\">"+
        "<Operations>{\"Fields\":\"All\"}</Operations>"+
      "</Search>"+
            "<Search type=\"OtherSettings\" display=\"True\">"+
        "<Operations>{\"ResultBatchSize\":\"10\",\"SortOrder\":\"A\",\"OrderBy\":\"5\",\"DocSearchOperations\":\"Properties#Delete#Alarms#MoveCopy#Sharing\",\"DisplayFields\":\"Name#ModifiedDate#Owner#DataClass\",\"FieldHeader\":\"Alex\",\"DisplayMode\":\"View Mode\",\"zoomPercentage\":\"Fit To Width\",\"enableMenubar\":\"Y\",\"enableToolbar\":\"Y\",\"displayAnnotation\":\"Y\",\"enableAnnotation\":\"Y\",\"enablePrint\":\"Y\"}</Operations>"+
      "</Search>"+
                "<Search type=\"FTS\" display=\"false\">"+
                    "<Operations>{\"FTS\":\"All\",\"Default\":\"N\",\"Advanced\":\"N\"}</Operations>"+
                "</Search>"+
                "</Config_Criterion>"+
      "</IndexValue>"+"</Field>"+
      "</Fields>"+
          "</DataDefinition>";
      changeFolderProperty(folderIndex, "Configuration", DCInfo);
      
      resp = getAddFolder(parentFolderId, "Advanced Folder Search", "Configuration", "");
      
      folderIndex =resp.getVal("FolderIndex");
      // This payload matches Folder Search apart from the name, lookinfolder and includesubfolder
      // set to true, and a visible Date section.
      DCInfo=  "<DataDefinition><DataDefIndex>"+dataClassIndex+"</DataDefIndex>"+
        "<Fields>"+
        "<Field>"+"<IndexId>"+CriterionNameIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Advanced Folder Search</IndexValue>"+"</Field>"+
        "<Field>"+"<IndexId>"+CriterionTypeIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Configuration</IndexValue>"+"</Field>"+
        "<Field>"+"<IndexId>"+CriterionCategoryIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Search</IndexValue>"+"</Field>"+
        "<Field>"+"<IndexId>"+ConfigXMLIndex+"</IndexId>"+"<IndexType>T</IndexType>"+"<IndexValue>" +
          "<Config_Criterion name=\"Advanced Folder Search\" type=\"Folder\" Legend=\"Name\" scope=\"Configuration\" lookinfolderid=\"\" lookinfoldername=\"\" lookinfolder=\"true\" includereferences=\"false\" includesubfolder=\"true\">"+
            "<Search type=\"General\" display=\"true\">"+
                  "<Operations>{\"Name\":\"Y\",\"Owner\":\"N\",\"Type\":\"N\",\"Size\":\"N\"}</Operations>"+
                "</Search>"+
              "<Search type=\"Date\" display=\"true\">"+
                    "<Operations>{\"DateCriterion\":\"All\",\"PrevousCriterion\":\"Y\",\"BetweenCriterion\":\"Y\"}</Operations>"+
                "</Search>"+
                "<Search type=\"DataClass\" display=\"true\">"+
                    "<Operations>{\"DataClassName\":\"All\",\"Fields\":\"N\",\"Advanced\":\"N\"}</Operations>"+
                "</Search>"+
              "<Search type=\"GlobalIndex\" display=\"false\">"+
          "<Operations>{\"Fields\":\"All\"}</Operations>"+
        "</Search>"+
              "<Search type=\"OtherSettings\" display=\"true\">"+
          "<Operations>{\"ResultBatchSize\":\"10\",\"SortOrder\":\"A\",\"OrderBy\":\"5\",\"DocSearchOperations\":\"Properties#Delete#Alarms#MoveCopy#Sharing\",\"DisplayFields\":\"Name#ModifiedDate#Owner#DataClass\",\"FieldHeader\":\"Alex\",\"DisplayMode\":\"View Mode\",\"zoomPercentage\":\"Fit To Width\",\"enableMenubar\":\"Y\",\"enableToolbar\":\"Y\",\"displayAnnotation\":\"Y\",\"enableAnnotation\":\"Y\",\"enablePrint\":\"Y\"}</Operations>"+
        "</Search>"+
                  "<Search type=\"FTS\" display=\"false\">"+
                      "<Operations>{\"FTS\":\"All\",\"Default\":\"N\",\"Advanced\":\"N\"}</Operations>"+
                  "</Search>"+
                  "</Config_Criterion>"+
        "</IndexValue>"+"</Field>"+
        "</Fields>"+
        "</DataDefinition>";
        
      changeFolderProperty(folderIndex, "Configuration", DCInfo);
      
      // This last folder uses OPConfiguration as its comment and criterion type, and Tools as its
      // category.
      resp = getAddFolder(parentFolderId, "Process File", "OPConfiguration", "");
      
      folderIndex =resp.getVal("FolderIndex");
      // Unlike the earlier payloads, this one adds a DataDefName element after DataDefIndex, and
      // in two fields it places IndexType after IndexValue.
      DCInfo=  "<DataDefinition><DataDefIndex>"+dataClassIndex+"</DataDefIndex><DataDefName>System_Config</DataDefName>"+
        "<Fields>"+
        "<Field>"+"<IndexId>"+CriterionNameIndex+"</IndexId>"+"<IndexValue>Process File</IndexValue>"+"<IndexType>S</IndexType>"+"</Field>"+
        "<Field>"+"<IndexId>"+CriterionTypeIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>OPConfiguration</IndexValue>"+"</Field>"+
        "<Field>"+"<IndexId>"+CriterionCategoryIndex+"</IndexId>"+"<IndexType>S</IndexType>"+"<IndexValue>Tools</IndexValue>"+"</Field>"+
        "<Field>"+"<IndexId>"+ConfigXMLIndex+"</IndexId>"+
          "<IndexValue>"+
            "<Config_Criterion includereferences=\"\" includesubfolder=\"\" lookinfolder=\"true\" name=\"Process File\" Legend=\"Name\" scope=\"Configuration\" type=\"Folder\"><Search display=\"true\" type=\"General\"><Operations>{\"Name\":\"Y\",\"Owner\":\"N\",\"Type\":\"N\",\"Size\":\"N\"}</Operations></Search><Search display=\"true\" type=\"Date\"><Operations>{\"DateCriterion\":\"Modified\",\"PreviousCriterion\":\"N\",\"BetweenCriterion\":\"Y\"}</Operations></Search><Search display=\"true\" type=\"DataClass\"><Operations>{\"DataClassName\":\"All\",\"Fields\":\"N\",\"Advanced\":\"N\"}</Operations></Search><Search display=\"true\" type=\"OtherSettings\"><Operations>{\"ResultBatchSize\":\"10\",\"SortOrder\":\"0\",\"OrderBy\":\"5\",\"DisplayFields\":\"Name#Modified Date\",\"DestinationFolderPath\":\"\",\"EnableFolderSelection\":\"true\",\"EnableFolderCreation\":\"false\",\"SelectedDataClassFields\":\"\",\"DisplayMode\":\"Edit Mode\",\"zoomPercentage\":\"Fit To Width\",\"enableMenubar\":\"Y\",\"enableToolbar\":\"Y\",\"displayAnnotation\":\"Y\",\"enableAnnotation\":\"Y\",\"enablePrint\":\"Y\"}</Operations></Search></Config_Criterion>"+
          "</IndexValue><IndexType>T</IndexType></Field></Fields></DataDefinition>";
      
      DMSXmlResponse retXml = changeFolderProperty(folderIndex, "OPConfiguration", DCInfo);
      // Any status that reaches this point has passed checkOutputXmlStatus, so it is 0, one of the
      // accepted negative codes, a positive value, or whatever getVal gives when no Status element
      // exists.
      return retXml.getVal("Status");
    }    
    
    /**
     * Reads the text between the first <Status> and the first </Status> in the reply. It returns
     * quietly unless that value is negative and not on the accepted list; in that case it throws
     * with the text of the Error element. For example, <Status>-1</Status><Error>denied</Error>
     * throws "Status -1: denied", while <Status>-50153</Status> returns normally.
     */
    private void checkOutputXmlStatus(String outputXml) {
  	  // Status 0 and the codes -50122, -50153, -50127, -50241 are not treated as errors
  	  int startPos = outputXml.indexOf("<Status>");
  	  int endPos = -1;
  	  String tagName = "<Status>";
  	  String tagName1 = "<Error>";
  	  // A reply with no Status element at all is accepted without any check.
  	  if (startPos > -1) {
  		  endPos = outputXml.indexOf("</Status>");
  		  // The end position is searched from the start of the whole reply, so the text used is
  		  // whatever lies between the first opening tag and the first closing tag.
  		  String stat = outputXml.substring(startPos + tagName.length(), endPos);
  		  // A non-numeric or padded value such as " 0" makes parseInt throw NumberFormatException,
  		  // and the caller wraps that exception too.
  		  int errorCode = Integer.parseInt(stat);
  		  // Positive values skip the error branch entirely, so only zero and negative codes are
  		  // examined.
  		  if (errorCode <= 0) {
  			  // The accepted codes are compared as exact strings after the numeric check, so only
  			  // these literal spellings pass.
  			  if(stat.equals("0") || stat.equals("-50122") || stat.equals("-50153") || stat.equals("-50127") || stat.equals("-50241")) {
  			  } else {
  				  // The message text comes from the first Error element in the reply, again cut
  				  // between the first opening tag and the first closing tag.
  				  startPos = outputXml.indexOf("<Error>");
  				  endPos = outputXml.indexOf("</Error>");
  				  throw new IllegalStateException("Status " + stat + ": " + outputXml.substring(startPos + tagName1.length(), endPos));
  			  }
  		  }
  	  }
    }
}
