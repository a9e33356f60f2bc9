package com.appbrain.core;

import java.util.ArrayList;

import app.async.PackageUtil;
import app.async.RandomUtils;
import app.events.AppResponse;

/**
 * This holds a list of candidates returned by the server.
 */
public final class CandidateList {
	/**
	 * The cache this list belongs to; it remembers the last chosen name.
	 */
	final ResponseCache owner;
	private final AppResponse response;

	CandidateList(ResponseCache owner, AppResponse response, byte b) {
		this.owner = owner;
		this.response = response;
	}

	/**
	 * Picks a candidate with {@link #pickWeightedIndex()}. Returns null if no
	 * candidate could be picked.
	 */
	public final Candidate pickCandidate() {
		int index = pickWeightedIndex();
		if (index >= 0) {
			return new Candidate(this.response, index);
		}
		return null;
	}

	/**
	 * Returns the candidate at the given index. The response must have at least
	 * index + 1 candidates.
	 */
	public final Candidate candidateAt(int index) {
		// No bounds check here: index must be below size().
		return new Candidate(this.response, index);
	}

	public final boolean hasPayload() {
		return this.response.hasPayload();
	}

	public final String getPayloadName() {
		return this.response.getPayloadName();
	}

	/**
	 * Randomly choose the index of one of the candidates. The probability of
	 * each candidate being chosen is proportional to the weight that is
	 * returned by the server. The candidate chosen last time and candidates
	 * whose associated app is already installed are skipped.
	 * Returns {@code -1} if no candidate is found.
	 */
	public final int pickWeightedIndex() {
	  // Skips the cache's last pick and installed packages. owner.lastKey is shared by every list
	  // of the same cache.
	  ArrayList<Integer> possibilities = new ArrayList<>();
	  for (int i = 0; i < response.getCandidateCount(); i++) {
		  String candidateName = response.getCandidateName(i);
		  if (!candidateName.equals(owner.lastKey)
				  && !PackageUtil.isPackageInstalled(candidateName)) {
			  possibilities.add(i);
		  }
	  }

	  if (!possibilities.isEmpty()) {
		  int randomWeightSum = 0;

		  for (Integer possIndex : possibilities) {
			  int weight = response.getCandidateWeight(possIndex);
			  randomWeightSum += weight;
		  }

		  // Example: weights 1, 3 and 0 sum to 4. A draw of 2 passes index 0 (2-1=1) and stops at
		  // index 1 (1-3<0). A zero weight is never picked.
		  int randomNumber = RandomUtils.nextInt(randomWeightSum);
		  for (Integer possIndex : possibilities) {
			  int weight = response.getCandidateWeight(possIndex);
			  if ((randomNumber -= weight) < 0) {
				  owner.lastKey = response.getCandidateName(possIndex);
				  return possIndex;
			  }
		  }
	  } else {
		  return -1;
	  }
	  return -1;
	}

	public final String getHtml() {
		return response.getPayload();
	}

	public final String getSource() {
		return response.getSource();
	}

	public final int size() {
		return response.getCandidateCount();
	}
}
