/*
 * Picks error messages for customer-module synchronize tasks by which API function failed and
 * which status it returned. A static map holds, for each function name such as
 * customers.createAccount, an ordered map from NotOkJsonStatusException status to a string
 * resource id. A subclass calls setApiFunction with one of those names before errors are shown.
 * When showError runs, a status found in that function's map shows the mapped message in a dialog,
 * and anything else falls back to the base task's error handling.
 */
package pl.quaralia.aol.mobile.android.customers;

import eu.bravimex.mobile.businessapp.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import pl.quaralia.aol.api.exception.NotOkJsonStatusException;
import pl.quaralia.aol.mobile.android.app.AolActivity;
import pl.quaralia.aol.mobile.android.sync.SynchronizeTask;

public abstract class CustomersSynchronizeTask<Params, Result> extends SynchronizeTask<Params, Result> {
	/**
	 * Insertion-ordered map from response status to a value, filled from a flat argument list of
	 * key, value pairs.
	 */
	public static class NotOkJsonStatusExceptionStatusHashMap<V> extends LinkedHashMap<NotOkJsonStatusException.Status, V> {

		private static final long serialVersionUID = 6812733902600294167L;

		/**
		 * Reads args two at a time: a status becomes the pending key, the next argument is stored
		 * under it, and the key is cleared. For example, addAll(NOT_FOUND, id) gives one entry,
		 * while an odd count leaves the last key without a value, and that key is dropped. The
		 * assertions check only when assertions are enabled; otherwise a non-status in a key
		 * position fails at the cast with ClassCastException. The cast to V is unchecked, so a
		 * value of another type is stored as is. A repeated status replaces the earlier value.
		 */
		public void addAll(Object... args) {
			NotOkJsonStatusException.Status key = null;
			for (Object arg: args) {
				if (key == null) {
					assert (arg instanceof NotOkJsonStatusException.Status) : "Expected key: '" + arg
							+ "' isn't instance of NotOkJsonStatusException.Status, already added keys: " + keySet();
					key = (NotOkJsonStatusException.Status) arg;
				}
				else {
					assert key != null : "Key not specified";
					put(key, (V) arg);
					key = null;
				}
			}

		}
	}

	/**
	 * Shared by all instances and keyed by the string passed to setApiFunction; a name with no
	 * entry here makes showError use the base handling.
	 */
	public static Map<String, NotOkJsonStatusExceptionStatusHashMap<Integer>> moduleErrors = new HashMap<String, NotOkJsonStatusExceptionStatusHashMap<Integer>>();
	{

		// The enclosing block is an instance initializer, not a static one, so it runs on every
		// construction and puts fresh maps under the same keys, replacing the previous ones; until
		// the first task is built the static map is empty.
		NotOkJsonStatusExceptionStatusHashMap<Integer> createAccountErrors = new NotOkJsonStatusExceptionStatusHashMap<Integer>();
		createAccountErrors.addAll(NotOkJsonStatusException.Status.INVALID_DATA, R.string.my_customers_api_error_createAccount_INVALID_DATA,
				NotOkJsonStatusException.Status.NOT_FOUND, R.string.my_customers_api_error_createAccount_NOT_FOUND, NotOkJsonStatusException.Status.ALREADY_EXIST,
				R.string.my_customers_api_error_createAccount_ALREADY_EXISTS, NotOkJsonStatusException.Status.FORBIDDEN,
				R.string.my_customers_api_error_createAccount_NOT_SUPPORTED, NotOkJsonStatusException.Status.LOGIN_ALREADY_USED,
				R.string.my_customers_invalid_login_Used, NotOkJsonStatusException.Status.LOGIN_INVALID_LENGTH,
				R.string.my_customers_invalid_login_Length, NotOkJsonStatusException.Status.LOGIN_INVALID_FORMAT,
				R.string.my_customers_invalid_login_LoginFormat, NotOkJsonStatusException.Status.LOGIN_CONTAINS_FORBIDDEN_WORDS,
				R.string.my_customers_invalid_login_ForbiddenWord);
		moduleErrors.put("customers.createAccount", createAccountErrors);

		NotOkJsonStatusExceptionStatusHashMap<Integer> deleteAccountErrors = new NotOkJsonStatusExceptionStatusHashMap<Integer>();
		deleteAccountErrors.addAll(NotOkJsonStatusException.Status.NOT_FOUND, R.string.my_customers_api_error_deleteAccount_NOT_FOUND,
				NotOkJsonStatusException.Status.NO_ACCOUNT, R.string.my_customers_api_error_deleteAccount_NO_ACCOUNT, NotOkJsonStatusException.Status.FORBIDDEN,
				R.string.my_customers_api_error_deleteAccount_NOT_SUPPORTED);
		moduleErrors.put("customers.deleteAccount", deleteAccountErrors);

		NotOkJsonStatusExceptionStatusHashMap<Integer> lockAccountErrors = new NotOkJsonStatusExceptionStatusHashMap<Integer>();
		lockAccountErrors.addAll(NotOkJsonStatusException.Status.NOT_FOUND, R.string.my_customers_api_error_deleteAccount_NOT_FOUND,
				NotOkJsonStatusException.Status.NO_ACCOUNT, R.string.my_customers_api_error_deleteAccount_NO_ACCOUNT, NotOkJsonStatusException.Status.REJECTED,
				R.string.my_customers_lock_account_error_REJECTED, NotOkJsonStatusException.Status.FORBIDDEN,
				R.string.my_customers_lock_account_error_FORBIDDEN_already_locked);
		moduleErrors.put("customers.lockAccount", lockAccountErrors);

		NotOkJsonStatusExceptionStatusHashMap<Integer> deleteErrors = new NotOkJsonStatusExceptionStatusHashMap<Integer>();
		deleteErrors.addAll(NotOkJsonStatusException.Status.NOT_FOUND, R.string.my_customers_api_error_deleteAccount_NOT_FOUND);
		moduleErrors.put("customers.delete", deleteErrors);

		NotOkJsonStatusExceptionStatusHashMap<Integer> detailsErrors = new NotOkJsonStatusExceptionStatusHashMap<Integer>();
		detailsErrors.addAll(NotOkJsonStatusException.Status.NOT_FOUND, R.string.my_customers_api_error_deleteAccount_NOT_FOUND);
		moduleErrors.put("customers.details", detailsErrors);

		NotOkJsonStatusExceptionStatusHashMap<Integer> registrationDetailsErrors = new NotOkJsonStatusExceptionStatusHashMap<Integer>();
		registrationDetailsErrors.addAll(NotOkJsonStatusException.Status.NOT_FOUND, R.string.my_customers_api_error_registrationDetails_NOT_FOUND);
		moduleErrors.put("customers.registrationDetails", registrationDetailsErrors);

		NotOkJsonStatusExceptionStatusHashMap<Integer> sendErrors = new NotOkJsonStatusExceptionStatusHashMap<Integer>();
		sendErrors.addAll(NotOkJsonStatusException.Status.AUTO_REGISTRATION, R.string.my_customers_api_error_send_AUTO_REGISTRATION,
				NotOkJsonStatusException.Status.INVALID_DATA, R.string.my_customers_api_error_send_INVALID_DATA, NotOkJsonStatusException.Status.INVALID_ADDRESS,
				R.string.my_customers_api_error_createAccount_INVALID_ADDRESS, NotOkJsonStatusException.Status.NOT_FOUND,
				R.string.my_customers_api_error_send_NOT_FOUND);
		moduleErrors.put("customers.send", sendErrors);

		// customers.new uses the same status-to-message pairs as customers.createAccount.
		NotOkJsonStatusExceptionStatusHashMap<Integer> newErrors = new NotOkJsonStatusExceptionStatusHashMap<Integer>();
		newErrors.addAll(NotOkJsonStatusException.Status.INVALID_DATA, R.string.my_customers_api_error_createAccount_INVALID_DATA,
				NotOkJsonStatusException.Status.NOT_FOUND, R.string.my_customers_api_error_createAccount_NOT_FOUND, NotOkJsonStatusException.Status.ALREADY_EXIST,
				R.string.my_customers_api_error_createAccount_ALREADY_EXISTS, NotOkJsonStatusException.Status.FORBIDDEN,
				R.string.my_customers_api_error_createAccount_NOT_SUPPORTED, NotOkJsonStatusException.Status.LOGIN_ALREADY_USED,
				R.string.my_customers_invalid_login_Used, NotOkJsonStatusException.Status.LOGIN_INVALID_LENGTH,
				R.string.my_customers_invalid_login_Length, NotOkJsonStatusException.Status.LOGIN_INVALID_FORMAT,
				R.string.my_customers_invalid_login_LoginFormat, NotOkJsonStatusException.Status.LOGIN_CONTAINS_FORBIDDEN_WORDS,
				R.string.my_customers_invalid_login_ForbiddenWord);
		moduleErrors.put("customers.new", newErrors);
	}

	/**
	 * Stays null until setApiFunction is called, and while it is null showError always takes the
	 * base path.
	 */
	private String apiFunctionName = null;

	/**
	 * Shows both progress and errors, the same as passing true, true to the other constructor.
	 */
	public CustomersSynchronizeTask(AolActivity activity) {
		super(activity, true, true);
	}

	public CustomersSynchronizeTask(AolActivity activity, boolean showProgress, boolean showErrors) {
		super(activity, showProgress, showErrors);

	}

	public void setApiFunction(String apiFunctionName) {
		this.apiFunctionName = apiFunctionName;
	}

	@Override
	protected void showError() {
		// apiException is inherited from the base task; only a NotOkJsonStatusException carries a
		// status to look up, so every other failure goes straight to the base handling.
		if (apiException instanceof NotOkJsonStatusException) {
			NotOkJsonStatusException.Status error = ((NotOkJsonStatusException) apiException).getStatus();
			if (apiFunctionName != null && moduleErrors.get(apiFunctionName) != null) {
				// Both the function's map and the status must match. For example, a customers.send
				// task failing with INVALID_ADDRESS shows
				// my_customers_api_error_createAccount_INVALID_ADDRESS under the generic error
				// title.
				if (moduleErrors.get(apiFunctionName).get(error) != null) {
					super.showErrorDialog(R.string.error, moduleErrors.get(apiFunctionName).get(error), false, null);
				}
				else
					super.showError();
			}
			else
				super.showError();
		}
		else
			super.showError();
	}

}
