/*
 * Each request is built in the one request buffer: open starts it with the option header and the
 * CabinetName and UserDBId tags, tag appends one element from the XMLFileProcessor, and close adds
 * the footer and returns the text. Every public builder runs open, its tags and close in sequence,
 * so each call replaces the previous buffer and the builders can be called in any order. Two
 * threads using one instance at the same time would write into the same buffer and mix their
 * requests.
 */
package com.garlevel.dmsapi;

import Jdts.Parser.XMLFileProcessor;

/**
 * Builds the XML requests that DMSCallBroker sends to the document server, in the form of
 * Jdts.Parser.XMLFileProcessor: the option, the connect info, then one tag per value. A null value
 * leaves its tag out; a markup argument is appended as it is.
 */
public class DMSInputXml
{
	private final XMLFileProcessor xml = new XMLFileProcessor();
	/**
	 * The request being built; it is null until the first open, so tag or close before any open
	 * throws NullPointerException.
	 */
	private StringBuffer request;

	/**
	 * Sets CabinetName and UserDBId first in every request; getConnectCabinetXml passes null for
	 * UserDBId.
	 */
	private void open(String option, String cabinetName, String userDBId)
	{
		request = new StringBuffer(xml.CreateInputFile(option));
		tag("CabinetName", cabinetName);
		tag("UserDBId", userDBId);
	}

	private void tag(String name, String value)
	{
		request.append(xml.WriteValueOf(name, value));
	}

	/**
	 * The buffer keeps the finished text until the next open replaces it.
	 */
	private String close()
	{
		return request.append(xml.CloseInputFile()).toString();
	}

	/** The folder tags an added and a changed folder share, in the order both send them. */
	private void folderTags(String parentFolderIndex, String folderName, String owner,
			String creationDateTime, String imageVolumeIndex, String accessType,
			String expiryDateTime, String versionFlag, String location, String comment,
			String ownerIndex, String mappedDirectory)
	{
		tag("ParentFolderIndex", parentFolderIndex);
		tag("FolderName", folderName);
		tag("Owner", owner);
		tag("CreationDateTime", creationDateTime);
		tag("ImageVolumeIndex", imageVolumeIndex);
		tag("AccessType", accessType);
		tag("ExpiryDateTime", expiryDateTime);
		tag("VersionFlag", versionFlag);
		tag("Location", location);
		tag("Comment", comment);
		tag("OwnerIndex", ownerIndex);
		tag("MappedDirectory", mappedDirectory);
	}

	/**
	 * Connect request: after the cabinet come the user name, password, existence flag, server and
	 * encoding, in that order.
	 */
	public String getConnectCabinetXml(String cabinetName, String userName, String userPassword,
			String userExist, String oocsServer, String encoding)
	{
		open("NGOConnectCabinet", cabinetName, null);
		tag("UserName", userName);
		tag("UserPassword", userPassword);
		tag("UserExist", userExist);
		tag("OOCSServer", oocsServer);
		tag("Encoding", encoding);
		return close();
	}

	public String getAddFolderXml(String cabinetName, String userDBId, String parentFolderIndex,
			String folderName, String owner, String creationDateTime, String imageVolumeIndex,
			String accessType, String expiryDateTime, String versionFlag, String location,
			String comment, String ownerIndex, String mappedDirectory, String dataDefIndex,
			String dataDefName, String folderType, String acl, String revisedDateTime,
			String accessDateTime, String finalizedFlag, String referenceFlag,
			String fillDataAlsoFlag, String aclMoreFlag)
	{
		open("NGOAddFolder", cabinetName, userDBId);
		// The Folder wrapper is literal text, so its indentation and newline come from this
		// string, not from the processor.
		request.append("  <Folder>\n");
		folderTags(parentFolderIndex, folderName, owner, creationDateTime, imageVolumeIndex,
				accessType, expiryDateTime, versionFlag, location, comment, ownerIndex, mappedDirectory);
		tag("DataDefIndex", dataDefIndex);
		tag("DataDefName", dataDefName);
		tag("FolderType", folderType);
		tag("ACL", acl);
		tag("RevisedDateTime", revisedDateTime);
		tag("AccessDateTime", accessDateTime);
		tag("FinalizedFlag", finalizedFlag);
		tag("ReferenceFlag", referenceFlag);
		tag("FillDataAlsoFlag", fillDataAlsoFlag);
		tag("ACLMoreFlag", aclMoreFlag);
		request.append("  </Folder>\n");
		return close();
	}

	public String getChangeFolderPropertyXml(String cabinetName, String userDBId,
			String parentFolderIndex, String folderName, String folderIndex, String owner,
			String imageVolumeIndex, String accessType, String expiryDateTime, String versionFlag,
			String location, String comment, String ownerIndex, String dataDefinition,
			String mappedDirectory, String folderType, String finalizedFlag, String acl)
	{
		open("NGOChangeFolderProperty", cabinetName, userDBId);
		request.append("  <Folder>\n");
		tag("FolderIndex", folderIndex);
		// Passing null as the creation time means a change request never carries CreationDateTime,
		// and FolderIndex comes before the shared folder tags.
		folderTags(parentFolderIndex, folderName, owner, null, imageVolumeIndex, accessType,
				expiryDateTime, versionFlag, location, comment, ownerIndex, mappedDirectory);
		tag("FolderType", folderType);
		tag("FinalizedFlag", finalizedFlag);
		tag("ACL", acl);
		// dataDefinition is markup placed unchanged after ACL and just before the closing Folder
		// tag, so it must already be well-formed.
		if (dataDefinition != null)
		{
			request.append(dataDefinition);
		}
		request.append("  </Folder>\n");
		return close();
	}

	public String getSetACLXml(String cabinetName, String userDBId, String objectType,
			String objectIndex, String retainPrevious, String userGroupACLs)
	{
		open("NGOSetACL", cabinetName, userDBId);
		tag("ObjectType", objectType);
		tag("ObjectIndex", objectIndex);
		tag("RetainPrevious", retainPrevious);
		// userGroupACLs is markup appended unchanged after RetainPrevious; null adds nothing.
		if (userGroupACLs != null)
		{
			request.append(userGroupACLs);
		}
		return close();
	}

	public String getAddDataDefinitionXml(String cabinetName, String userDBId, String dataDefIndex,
			String dataDefName, String comment, String enableLogFlag, String type, String groupId,
			String extra, String fields)
	{
		open("NGOAddDataDefinition", cabinetName, userDBId);
		request.append("  <DataDefinition>\n");
		tag("DataDefIndex", dataDefIndex);
		tag("DataDefName", dataDefName);
		tag("Comment", comment);
		tag("EnableLogFlag", enableLogFlag);
		tag("Type", type);
		tag("GroupId", groupId);
		tag("Extra", extra);
		// fields, the field markup, goes unchanged after the scalar tags and inside
		// DataDefinition; null adds nothing.
		if (fields != null)
		{
			request.append(fields);
		}
		request.append("  </DataDefinition>\n");
		return close();
	}
}
