/*
 * Renders the first consent screen in Compose: a tappable header row, a scrolling body with a
 * partners link, a bullet list and a description, and a fixed bottom panel with a policy link and
 * accept-all and refuse-all buttons. Every user action becomes a ConsentEffect passed to
 * PrivacyInitViewModel.handleEvent, so the view keeps no consent state of its own. Link texts are
 * built as AnnotatedString with a string annotation carrying the URL over the link range. The
 * matching ClickableText looks up that tag at the tapped offset and forwards the annotation's
 * item. The builders are called directly in the composable body, so they run again on each
 * recomposition of PrivacyInitComponent.
 */
package app.privacy.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.res.ResourcesCompat
import app.design.button.AppButton
import common.R as CommonR
import app.ui.text.AppText
import consent2.ConsentEffect
import privacy.R
import app.theme2.AppColors
import app.theme2.AppFonts
import theme.AppTheme
import app.privacy.viewmodel.PrivacyInitViewModel

/**
 * Stacks the header above a ConstraintLayout that fills the rest of the column. The two link URLs
 * are only stored in text annotations and handed back through view model events; nothing here
 * opens them.
 */
@Composable
internal fun PrivacyInitComponent(
    privacyPolicyLink: String,
    partnersPrivacyLink: String,
    privacyInitViewModel: PrivacyInitViewModel,
) {
    // The Context comes from the composition so the non-composable builders below can read strings
    // and colors from resources.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {

        Spacer(modifier = Modifier.height(16.dp))

        PrivacyInitHeader(
            modifier = Modifier.align(Alignment.End),
            viewModel = privacyInitViewModel,
        )

        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            val (contentRef, bottomRef) = createRefs()

            // The content takes the remaining height above the bottom panel.
            PrivacyInitContent(
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomRef.top)
                    // With fillToConstraints the content is measured at exactly the gap between
                    // the parent top and the bottom panel, so its verticalScroll absorbs overflow
                    // instead of pushing the panel off screen.
                    height = Dimension.fillToConstraints
                },
                partnersLinkText = buildPartnersLinkText(context, partnersPrivacyLink),
                partnersBulletText = buildPartnersBullets(context),
                description = stringResource(R.string.privacy_init_description),
                viewModel = privacyInitViewModel
            )

            PrivacyInitBottom(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(bottomRef) {
                        // Only the bottom edge is constrained, so the panel keeps its own wrapped
                        // height and stays pinned to the bottom of the screen.
                        bottom.linkTo(parent.bottom)
                    },
                text = buildPolicyLinkText(context, privacyPolicyLink),
                viewModel = privacyInitViewModel,
            )
        }
    }
}

/**
 * Joins five bullet strings into one AnnotatedString under a single paragraph style. restLine
 * indents only wrapped lines, by 14.sp, so a long item's continuation lines start to the right of
 * the margin while each first line starts at it.
 */
private fun buildPartnersBullets(context: Context): AnnotatedString {
    val list = listOf(
        context.getString(R.string.privacy_init_bullet_1),
        context.getString(R.string.privacy_init_bullet_2),
        context.getString(R.string.privacy_init_bullet_3),
        context.getString(R.string.privacy_init_bullet_4),
        context.getString(R.string.privacy_init_bullet_5),
    )
    return buildAnnotatedString {
        withStyle(
            ParagraphStyle(
                textIndent = TextIndent(restLine = 14.sp)
            )
        ) {
            // Each item becomes bullet, two tabs, text and newline; the last item also gets a
            // newline, so the string ends with an empty line.
            list.forEach { text ->
                append("\u2022")
                append("\t\t")
                append(text)
                append("\n")
            }
        }

    }
}

/**
 * Builds intro, styled link and outro. The annotation offsets come from relPartners.length, which
 * matches the link position only because relPartners is the sole text appended before it. Example:
 * an intro of 30 characters and a link of 12 give an annotation over 30 to 42, covering exactly
 * the link text.
 */
private fun buildPartnersLinkText(context: Context, partnersPrivacyLink: String): AnnotatedString {
    return buildAnnotatedString {
        val relPartners = context.getString(R.string.privacy_init_partners_intro)
        append(relPartners)

        // The link takes R.color.privacy_link with medium weight and no underline; passing null as
        // the theme resolves the color without a theme.
        withStyle(
            style = SpanStyle(
                color = Color(ResourcesCompat.getColor(context.resources, R.color.privacy_link, null)),
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.None
            )
        ) {
            val partnersLink = context.getString(R.string.privacy_init_partners_link)
            append(partnersLink)
            // Tagged range resolved by the click handler of the text.
            addStringAnnotation(
                "init_partners", partnersPrivacyLink,
                relPartners.length, (relPartners.length + partnersLink.length)
            )
        }
        // Appended after the styled block, so the outro keeps the default style and lies outside
        // the annotation.
        val minBorn = context.getString(R.string.privacy_init_partners_outro)
        append(minBorn)
    }
}

/**
 * Same construction as buildPartnersLinkText with the policy strings and the tag "init_policy".
 * PrivacyInitComponent passes privacyPolicyLink into the parameter named partnersPrivacyLink.
 */
private fun buildPolicyLinkText(context: Context, partnersPrivacyLink: String): AnnotatedString {
    return buildAnnotatedString {
        val pg = context.getString(R.string.privacy_init_policy_intro)
        append(pg)

        withStyle(
            style = SpanStyle(
                color = Color(ResourcesCompat.getColor(context.resources, R.color.privacy_link, null)),
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.None
            )
        ) {
            val partnersLink = context.getString(R.string.privacy_init_policy_link)
            append(partnersLink)
            // This tag has to match the one queried in PrivacyInitBottom's onClick, otherwise taps
            // on the link send nothing.
            addStringAnnotation(
                "init_policy", partnersPrivacyLink, pg.length,
                (pg.length + partnersLink.length)
            )
        }
        val minBorn = context.getString(R.string.privacy_init_policy_outro)
        append(minBorn)
    }
}

/**
 * Pill-shaped tappable row that sends ConsentEffect.Parameter. clip comes before clickable so the
 * ripple, tinted with privacy_ripple, stays inside the 50 percent rounded shape. The remembered
 * interaction source keeps press state across recompositions.
 */
@Composable
private fun PrivacyInitHeader(
    modifier: Modifier = Modifier,
    viewModel: PrivacyInitViewModel,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(R.color.privacy_ripple)),
                onClick = { viewModel.handleEvent(ConsentEffect.Parameter) }
            )
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = stringResource(R.string.privacy_init_header),
                color = colorResource(CommonR.color.header_text),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "Icône Chevron Droite"
            )
        }
    }
}

/**
 * Scrollable body that receives prebuilt texts; only the partners text reacts to taps.
 */
@Composable
private fun PrivacyInitContent(
    modifier: Modifier = Modifier,
    partnersLinkText: AnnotatedString,
    partnersBulletText: AnnotatedString,
    description: String,
    viewModel: PrivacyInitViewModel,
) {
    val scrollState = rememberScrollState()

    // fillMaxHeight takes the height set by the constraints. Padding comes after verticalScroll,
    // so it belongs to the scrolled content and moves with it rather than staying fixed.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(scrollState)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp,
            )
    ) {
        AppText(
            text = stringResource(R.string.privacy_init_title),
            color = AppTheme.colors.textPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.ExtraBold
        )

        Spacer(modifier = Modifier.height(8.dp))

        // onClick receives the character offset of the tap. getStringAnnotations over the
        // collapsed range offset..offset returns annotations covering that position, so taps on
        // the intro or outro find none and send no event. Example: with the link range 30 to 42, a
        // tap at offset 35 sends OpenPartners with the partners URL.
        ClickableText(
            text = partnersLinkText,
            style = TextStyle(
                color = colorResource(R.color.privacy_text),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.body
            ),
            onClick = { offset ->
                partnersLinkText.getStringAnnotations("init_partners", offset, offset)
                    .firstOrNull()?.let { annotation ->
                        viewModel.handleEvent(ConsentEffect.OpenPartners(annotation.item))
                    }
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The 8.dp horizontal padding insets the whole bullet block relative to the title and the
        // body text.
        Row(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 0.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = partnersBulletText,
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        AppText(
            text = description,
            color = colorResource(R.color.privacy_text),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.body
        )
    }
}

/**
 * Elevated surface with rounded top corners that holds the policy link and the two consent
 * buttons. Each control maps to exactly one ConsentEffect sent to the view model.
 */
@Composable
private fun PrivacyInitBottom(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    viewModel: PrivacyInitViewModel,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp
        ),
        color = colorResource(R.color.privacy_bottom_background),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Looks up "init_policy" at the tapped offset and forwards the stored policy link in
            // OpenPolicyPrivacy; taps outside the link range do nothing.
            ClickableText(
                text = text,
                style = TextStyle(
                    color = colorResource(R.color.privacy_text),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.body
                ),
                onClick = { offset ->
                    text.getStringAnnotations("init_policy", offset, offset)
                        .firstOrNull()?.let { annotation ->
                            viewModel.handleEvent(ConsentEffect.OpenPolicyPrivacy(annotation.item))
                        }
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Fixed at 280.dp and centered with align, which overrides the column's Start
            // alignment for this button only.
            AppButton(
                modifier = Modifier
                    .width(280.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.privacy_init_accept_all),
                cornerRadius = 8.dp,
                backgroundColor = AppColors.buttonBackground,
                contentColor = MaterialTheme.colors.primary,
                onClick = {
                    viewModel.handleEvent(
                        ConsentEffect.ValidateAll
                    )
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Styled the same way as the accept button; only the label and the RefuseAll effect
            // differ.
            AppButton(
                modifier = Modifier
                    .width(280.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.privacy_init_refuse_all),
                cornerRadius = 8.dp,
                backgroundColor = AppColors.buttonBackground,
                contentColor = MaterialTheme.colors.primary,
                onClick = {
                    viewModel.handleEvent(
                        ConsentEffect.RefuseAll
                    )
                },
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
