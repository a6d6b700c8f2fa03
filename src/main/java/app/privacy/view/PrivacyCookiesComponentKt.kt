/*
 * Builds the cookie-consent settings screen in Compose and turns user input into `PrivacyAction`
 * events sent to `PrivacyCookiesViewModel.handleEvent`. `PrivacyCookiesComponent` lays the parts
 * out top to bottom: the title and description, one section per cookie model, the running-services
 * block, the policy and partners paragraph, three buttons, and a consent ID label. Links are not
 * separate widgets; each is a tagged range in an `AnnotatedString`, and a click handler looks up
 * the tag at the tapped offset. For that to work, the tags written in `buildPolicyAndPartnersText`
 * must match the ones read in `PrivacyCookiesParagraphPrivacyPolicyAndPartners`. Copying the
 * consent ID is the one action that goes through a caller callback rather than the view model.
 */
package app.privacy.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.privacy.R
import consent2.PrivacyAction
import consent2.PrivacyCookiesUiModel
import app.privacy.viewmodel.PrivacyCookiesViewModel
import app.theme2.AppFonts
import app.theme2.AppTheme
import app.ui.component.blueButton
import app.ui.text.stringTextComponent

/**
 * Renders the whole screen from already-prepared models and links. It holds no state of its own,
 * so what it shows changes only when the caller recomposes it with new arguments.
 */
@Composable
internal fun PrivacyCookiesComponent(
    privacyCookies: List<PrivacyCookiesUiModel>,
    privacyPolicyLink: String,
    privacyPartnersLink: String,
    consentId: String,
    onCopyConsentId: (String) -> Unit,
    privacyCookiesViewModel: PrivacyCookiesViewModel
) {
    // The context supplies every string, and it is the receiver of `buildPolicyAndPartnersText`.
    val context = LocalContext.current
    Column(modifier = Modifier
        .background(colorResource(id = R.color.privacy_background))
        .padding(16.dp)) {
        val privacyTitle: String = context.getString(R.string.privacy_title)
        PrivacyTitle(title = privacyTitle)
        Spacer(modifier = Modifier.height(8.dp))
        val privacyDescription: String = context.getString(R.string.privacy_description)
        PrivacyDescription(description = privacyDescription)
        Spacer(modifier = Modifier.height(32.dp))
        // `key` is the list index, not an identifier. It only decides where spacing goes.
        privacyCookies.forEachIndexed { key, value ->
            PrivacySectionTypeComponent(
                titleSection = value.title,
                content = value.content,
                type = value.type,
                checked = value.enabled,
                onCheckedChanged = { (first, second) ->
                    privacyCookiesViewModel.handleEvent(PrivacyAction.Check(first, second))
                },
                onLinkClicked = { offset ->
                    if (value.content.getStringAnnotations("cookies_exemption", start = offset, end = offset).firstOrNull() != null) {
                        // `offset` is a character position in this section's `content`. Only a tap
                        // inside a range tagged `cookies_exemption` sends `PrivacyExemption`; taps
                        // on other text in the section do nothing.
                        privacyCookiesViewModel.handleEvent(PrivacyAction.PrivacyExemption)
                    }
                }
            )
            // Adds gaps between sections but not after the last one. For example, three sections
            // get gaps after indices 0 and 1. An empty list renders no sections, and the 16dp
            // spacer below still appears.
            if (key < privacyCookies.size - 1) Spacer(modifier = Modifier.height(16.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
        val privacyRunningServices: String = context.getString(R.string.privacy_running_services)
        val privacyRunningSubService: String = context.getString(R.string.privacy_running_sub_service)
        val privacyRunningDescription: String = context.getString(R.string.privacy_running_description)
        PrivacyRunningServices(privacyRunningServices, privacyRunningSubService, privacyRunningDescription)
        Spacer(modifier = Modifier.height(32.dp))
        PrivacyCookiesParagraphPrivacyPolicyAndPartners(
            viewModel = privacyCookiesViewModel,
            context.buildPolicyAndPartnersText(privacyPolicyLink, privacyPartnersLink)
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrivacyCookiesButtons(privacyCookiesViewModel)
        Spacer(modifier = Modifier.height(32.dp))
        // `consentId` fills the format argument of the label resource.
        val consentIdLabel: String = context.getString(R.string.consent_id_label, consentId)
        stringTextComponent(
            modifier = Modifier.clickable {
                // Passes the raw ID to the callback, not the formatted label text.
                onCopyConsentId(consentId)
            },
            text = consentIdLabel,
            color = AppTheme.textColors.secondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Produces the text "policy summary + policy title + partners summary + partners title". Each
 * title is styled as a link and tagged with its URL as the annotation item. Example: with lengths
 * 20, 10, 5 and 8, the `cookies_policy` range is 20 to 30 and the `cookies_partners` range is 35
 * to 43 (end exclusive).
 */
private fun Context.buildPolicyAndPartnersText(
    privacyPolicyLink: String,
    privacyPartnersLink: String
): AnnotatedString {
    return buildAnnotatedString {
        // Both strings are read before anything is appended, because their lengths set the
        // annotation offsets.
        val policySummary = getString(R.string.policy_summary)
        val policyTitle = getString(R.string.policy_title)
        append(policySummary)
        withStyle(style = SpanStyle(
            color = Color(ResourcesCompat.getColor(resources, R.color.link_text, null)),
            fontWeight = FontWeight.Medium,
            textDecoration = TextDecoration.Underline
        )) {
            append(policyTitle)
            // Annotation ranges are offsets in the whole built text
            addStringAnnotation(
                tag = "cookies_policy",
                annotation = privacyPolicyLink, start = policySummary.length,
                end = policySummary.length + policyTitle.length
            )
        }
        // This text is appended after the styled block closes, so it renders in the paragraph's
        // plain style.
        val partnersSummary = getString(R.string.partners_summary)
        append(partnersSummary)
        withStyle(style = SpanStyle(
            color = Color(
                ResourcesCompat.getColor(
                    resources,
                    R.color.link_text,
                    null
                )
            ),
            fontWeight = FontWeight.Medium,
            textDecoration = TextDecoration.Underline
        )) {
            val partnersTitle = getString(R.string.partners_title)
            append(partnersTitle)
            // The start offset is the sum of the three pieces already appended. Appending anything
            // else earlier in the builder would shift the text but not these hand-computed ranges.
            addStringAnnotation(
                tag = "cookies_partners",
                annotation = privacyPartnersLink, start = policySummary.length + policyTitle.length + partnersSummary.length,
                end = policySummary.length + policyTitle.length + partnersSummary.length + partnersTitle.length
            )
        }

    }
}

/**
 * Stacks three centered buttons. Each one sends a single action and carries no arguments:
 * `ValidateChoice` for the current toggles, `ValidateAll`, or `RefuseAll`.
 */
@Composable
private fun PrivacyCookiesButtons(viewModel: PrivacyCookiesViewModel) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val validCookiesChoice: String = context.getString(R.string.valid_cookies_choice)
        blueButton(
            text = validCookiesChoice
        ) {
            viewModel.handleEvent(PrivacyAction.ValidateChoice)
        }
        Spacer(modifier = Modifier.height(16.dp))
        val acceptAllCookies: String = context.getString(R.string.accept_all_cookies)
        blueButton(
            text = acceptAllCookies
        ) {
            viewModel.handleEvent(PrivacyAction.ValidateAll)
        }
        Spacer(modifier = Modifier.height(16.dp))
        val refuseAllCookies: String = context.getString(R.string.refuse_all_cookies)
        blueButton(
            text = refuseAllCookies
        ) {
            viewModel.handleEvent(PrivacyAction.RefuseAll)
        }
    }
}

@Composable
private fun PrivacyCookiesParagraphPrivacyPolicyAndPartners(
    viewModel: PrivacyCookiesViewModel,
    text: AnnotatedString
) {
    // The click handler gets a character offset and checks both tags separately. The annotation
    // item is the link passed in by the caller, so the view model receives the URL, not the label.
    // A tap on untagged text matches neither tag and sends nothing.
    ClickableText(
        text = text, style = TextStyle(
            color = colorResource(id = R.color.paragraph_text),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        ), onClick = { charId ->
            text.getStringAnnotations(tag = "cookies_policy", start = charId, end = charId)
                .firstOrNull()?.let { annotation ->
                    viewModel.handleEvent(PrivacyAction.OpenPolicyPrivacy(annotation.item))
                }
            text.getStringAnnotations(tag = "cookies_partners", start = charId, end = charId)
                .firstOrNull()?.let { annotation ->
                    viewModel.handleEvent(PrivacyAction.OpenPartners(annotation.item))
                }
        }
    )
}

/**
 * Emits a row, a divider, a spacer and the description straight into the caller's layout without a
 * container of its own. In the only use shown, the caller's `Column` is what stacks them
 * vertically.
 */
@Composable
private fun PrivacyRunningServices(
    privacyRunningServices: String,
    privacyRunningSubService: String,
    privacyRunningDescription: String
) {
    // `SpaceBetween` pushes the heading to the start and the sub-label to the end. The 16dp end
    // padding keeps the sub-label away from the edge.
    Row(
        modifier = Modifier
            .padding(end = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        stringTextComponent(
            text = privacyRunningServices,
            color = AppTheme.textColors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        stringTextComponent(
            text = privacyRunningSubService,
            color = AppTheme.textColors.secondary,
            fontSize = 14.sp,
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.End
        )
    }
    // Draws a short 40dp accent line under the heading rather than a full-width separator.
    Divider(
        modifier = Modifier
            .width(40.dp)
            .padding(top = 8.dp),
        color = colorResource(id = R.color.divider),
        thickness = 2.dp
    )
    Spacer(modifier = Modifier.height(16.dp))
    stringTextComponent(
        text = privacyRunningDescription,
        color = colorResource(id = R.color.running_description_text),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}
