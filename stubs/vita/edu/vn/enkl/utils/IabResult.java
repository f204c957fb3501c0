/*
 * Stand-in for the in-app billing helper's result (see IabHelper).
 */
package vita.edu.vn.enkl.utils;

public class IabResult {
	private boolean isSuccess;
	private String message;

	/**
	 * Takes a success flag, not the real class's billing response code.
	 */
	public IabResult(boolean isSuccess, String message) {
		this.isSuccess = isSuccess;
		this.message = message;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public boolean isFailure() {
		return !isSuccess;
	}

	@Override
	public String toString() {
		return "IabResult: " + message;
	}
}
