/*
 * Shows a read-only details dialog when a deployment row is tapped. onClick builds HTML lines of a
 * bold label and a value for collar, animal, start date, end date and comment, and renders them
 * through Html.fromHtml. A static field keeps only one such dialog open at a time.
 */
package com.brasara.inventa.ui.main;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;

public class DeploymentClickListener implements RecyclerItemClickListener.OnClickListener {
	/**
	 * Static, so taps from any instance share it; a new tap dismisses the previous dialog first.
	 */
	private static AlertDialog detailsDialog;

	private final NotifiableRecyclerViewAdapter<DeploymentWithDetails, ?> deploymentAdapter;

	private final Context context;

	public DeploymentClickListener(final NotifiableRecyclerViewAdapter<DeploymentWithDetails, ?> deploymentAdapter, final Context context) {
		this.deploymentAdapter = deploymentAdapter;
		this.context = context;
	}

	@Override
	public boolean onClick(int itemPosition) {
		// A position with no item returns false, so no dialog is shown and the touch is not
		// consumed.
		final DeploymentWithDetails deploymentWithDetails = deploymentAdapter.getItemAt(itemPosition);
		if (deploymentWithDetails != null) {
			UiUtil.dismissDialog(detailsDialog);
			// The collar shows its name when a collar with a non-null name is present, otherwise
			// the raw collarId. Animal and comment pass through defaultText and the dates through
			// date, so empty values still get display text.
			final String details = "<b>"
					+ context.getString(R.string.collar)
					+ ":</b> "
					+ (deploymentWithDetails.collar != null && deploymentWithDetails.collar.name != null
					? deploymentWithDetails.collar.name
					: deploymentWithDetails.collarId)
					+ "<br />"
					+ "<b>"
					+ context.getString(R.string.animal)
					+ ":</b> "
					+ DataToDisplayTranslator.defaultText(deploymentWithDetails.animalName, context)
					+ "<br />"
					+ "<b>"
					+ context.getString(R.string.start_date)
					+ ":</b> "
					+ DataToDisplayTranslator.date(deploymentWithDetails.startDate, context)
					+ "<br />"
					+ "<b>"
					+ context.getString(R.string.end_date)
					+ ":</b> "
					+ DataToDisplayTranslator.date(deploymentWithDetails.endDate, context)
					+ "<br />"
					+ "<b>"
					+ context.getString(R.string.comment)
					+ ":</b> "
					+ DataToDisplayTranslator.defaultText(deploymentWithDetails.comment, context)
					+ "<br />";
			detailsDialog = new AlertDialog.Builder(context)
					.setTitle(R.string.deployment)
					.setMessage(Html.fromHtml(details))
					.setNeutralButton(R.string.close, null)
					.show();
			return true;
		}
		return false;
	}
}
