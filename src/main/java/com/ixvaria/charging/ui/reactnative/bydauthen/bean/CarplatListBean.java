/*
 * Serializable holder for an authentication list. It stores a canApplyAgain flag and a list of
 * MemberCarplatnoList entries. Each entry carries one plate record: the plate number, an integer
 * approval state with its notes and time, a record id and a member number.
 */
package com.ixvaria.charging.ui.reactnative.bydauthen.bean;

import java.io.Serializable;
import java.util.List;

/**
 *  认证列表
 */

public class CarplatListBean implements Serializable {
	private boolean canApplyAgain;
	private List<MemberCarplatnoList> memberCarplatnoList;
	/**
	 * Non-static inner class, so each entry holds a hidden reference to an enclosing
	 * CarplatListBean instance and can only be created through one.
	 */
	public class MemberCarplatnoList implements Serializable{
		private String approvedNotes;
		private int approvedStates;
		private String approvedTime;
		private String carPlatNo;
		private int id;
		private String memberNo;

		public void setApprovedNotes(String approvedNotes) {
			this.approvedNotes = approvedNotes;
		}
		public String getApprovedNotes() {
			return approvedNotes;
		}
		public void setApprovedStates(int approvedStates) {
			this.approvedStates = approvedStates;
		}
		public int getApprovedStates() {
			return approvedStates;
		}
		public void setApprovedTime(String approvedTime) {
			this.approvedTime = approvedTime;
		}
		public String getApprovedTime() {
			return approvedTime;
		}
		public void setCarPlatNo(String carPlatNo) {
			this.carPlatNo = carPlatNo;
		}
		public String getCarPlatNo() {
			return carPlatNo;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getId() {
			return id;
		}
		public void setMemberNo(String memberNo) {
			this.memberNo = memberNo;
		}
		public String getMemberNo() {
			return memberNo;
		}
	}
	public void setCanApplyAgain(boolean canApplyAgain) {
		this.canApplyAgain = canApplyAgain;
	}
	public boolean getCanApplyAgain() {
		return canApplyAgain;
	}
	/**
	 * Stores the caller's list reference itself, with no copy, so later changes to that list show
	 * through getMemberCarplatnoList.
	 */
	public void setMemberCarplatnoList(List<MemberCarplatnoList> memberCarplatnoList) {
		this.memberCarplatnoList = memberCarplatnoList;
	}
	public List<MemberCarplatnoList> getMemberCarplatnoList() {
		return memberCarplatnoList;
	}

}
