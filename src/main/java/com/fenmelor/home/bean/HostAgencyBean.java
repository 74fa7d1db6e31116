package com.fenmelor.home.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The host-agency application form (HostAgencyActivity), sent by HostAgencyViewModel.applyProxy
 * under the same field names.
 */
public class HostAgencyBean {
    /** Country id picked in SelectCountryActivity; 0 until one is picked. */
    public int country;
    public String mobilePhone;
    public String proxyName;
    /** Photo of the applicant. */
    public File proxyImg;
    public File idCardImgFront;
    public File idCardImgReverse;
    /** Screenshots from other working platforms. */
    public List<File> otherPlatformsImgs = new ArrayList<>();
}
