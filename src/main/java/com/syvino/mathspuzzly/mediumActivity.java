/*
 * Runs one timed level of a 25-question arithmetic drill laid out as a 5 by 5 grid. onCreate reads
 * the level number from the launching intent and fills five row operands and five column operands
 * with random numbers from a range that rises with the level. It then starts a one-second clock
 * countdown and a ProgressTimer for the bar, and calls showQuestion for question 1. Each option
 * tap goes to checkAnswer, which grades against correctAnswer, advances questionIndex and calls
 * showQuestion again. showQuestion either pairs the next row and column through setupQuestion or,
 * at index 26, stops both timers, saves the result and opens the result screen. A hint button
 * spends stored hints, or buys one with coins, to mark the correct option.
 */
package com.syvino.mathspuzzly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Random;

/**
 * questionIndex, score and correctAnswer are the state the main methods share; all of them are
 * reached from click handlers and CountDownTimer callbacks, which run on the main thread that
 * created them.
 */
public class mediumActivity extends AppCompatActivity {

    /**
     * scoreView holds the score as text, and the completion branch of showQuestion parses that
     * text rather than the score field, so the two must stay in step; every grading path and each
     * level branch of onCreate writes score back into it.
     */
    TextView scoreView,timeView,levelView,levelLabelView,questionLabelView,scoreLabelView,leftOperandView,operatorView ,rightOperandView,answerView,hintText,getHintText;
    /**
     * operandButton1 to operandButton5 hold the row operands and choiceOne to choiceFive the
     * column operands; onCreate sets their text once and showQuestion reads it back for each
     * question. optionButton1 to optionButton3 are the three tappable answers, and signButton
     * carries the chosen operator text, which is copied into operatorView.
     */
    Button operandButton1,operandButton2,operandButton3,operandButton4,operandButton5,optionButton1,optionButton2,optionButton3,signButton,choiceOne,choiceTwo,choiceThree,choiceFour,choiceFive;
    /**
     * answerButton1 to answerButton25 are the grid cells, one per question in row order: each
     * starts as "?", gets the current-question background when shown, then shows the chosen answer
     * with a right or wrong background once graded.
     */
    Button answerButton1,answerButton2,answerButton3,answerButton4,answerButton5;
    Button answerButton6,answerButton7,answerButton8,answerButton9,answerButton10;
    Button answerButton11,answerButton12,answerButton13,answerButton14,answerButton15;
    Button answerButton16,answerButton17,answerButton18,answerButton19,answerButton20;
    Button answerButton21,answerButton22,answerButton23,answerButton24,answerButton25;
    boolean answerLocked;
    /**
     * correctAnswer is written only by setupQuestion and read by checkAnswer and the hint button,
     * so it always belongs to the question on screen until the next setupQuestion call.
     */
    int correctAnswer;
    int enteredAnswer;
    /**
     * leftValue and rightValue are the operands parsed back from the question views inside
     * setupQuestion.
     */
    int leftValue;
    int rightValue;
    /**
     * upperOption and lowerOption are the two distractors, one step above and one step below
     * correctAnswer.
     */
    int upperOption;
    int lowerOption;
    ImageView hintButton,hintCircle;
    Animation blinkAnimation;
    /**
     * step is the gap between the correct answer and each distractor; with 1, an answer of 21
     * gives the options 20, 21 and 22.
     */
    int step=1;
    private PreferenceStore settings;
    private Typeface customTypeface;

    /**
     * questionIndex runs from 1 to 25 for the questions; 26 is the completion state that
     * showQuestion handles, and checkAnswer has no case for it, so taps after the last question
     * change neither score nor grid.
     */
    public int questionIndex =1;
    /**
     * score counts correct answers, so it ends between 0 and 25, and the reward thresholds in
     * showQuestion are measured on that scale.
     */
    public int score = 0;
    public String levelName = "Medium";
 /**
  * activityContext is this activity; the dialog paths cast it back to check isFinishing before a
  * dialog is shown.
  */
 final Context activityContext = this;
/**
 * levelId is overwritten in onCreate from the "levelid" string extra; it chooses the number range
 * and time limit and is the key under which the score is saved and the next level unlocked.
 */
public int levelId =1;
    String scoreString="";
    /**
     * coinsEarned is set in the completion branch of showQuestion before its OK listener can run,
     * and is passed on as the "level_coin" extra.
     */
    private String coinsEarned;
    private AdView adView;
    /**
     * totalTime is the level's limit in milliseconds, set by the level branch in onCreate and
     * shared by both timers; 300000 gives a five-minute level and a progress bar with a max of
     * 300.
     */
    public long totalTime;
    /**
     * progressBar counts seconds already used: ProgressTimer sets it to max minus the seconds
     * left, and the completion branch reads it back as the finish time.
     */
    ProgressBar progressBar;
    /**
     * levelTimer is created at the end of onCreate, after the level branch has set totalTime; the
     * clock's onFinish and onDestroy cancel it.
     */
    ProgressTimer levelTimer;
    /**
     * The countdown that updates timeView. It is cancelled with levelTimer, and each cancels the
     * other when it runs out, so only one Time Up dialog shows.
     */
    CountDownTimer clockTimer;


    /**
     * random is replaced by a new generator on each randomInRange call and then reused by
     * setupQuestion, so randomInRange must run at least once before the first question; onCreate
     * does this while filling the operands.
     */
    private static Random random;

    /**
     * ProgressTimer drives the progress bar and, when it runs out, cancels the clock countdown and
     * shows the Time Up dialog; both timers have the same length, and whichever finishes first
     * cancels the other.
     */
    public class ProgressTimer extends CountDownTimer {

        public ProgressTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
               // Cancelling the clock here keeps its own onFinish from raising a second Time Up
               // dialog.
               clockTimer.cancel();

               AlertDialog.Builder builder = new AlertDialog.Builder(mediumActivity.this);
               builder.setCancelable(false);
               builder.setTitle("Time Up");
               // The score is read from scoreView, which checkAnswer refreshes after every answer.
               builder.setMessage("Your Score is:"+scoreView.getText());
               builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                      Intent intent = new Intent(mediumActivity.this,medium_levelActivity.class);

                      // With FLAG_ACTIVITY_CLEAR_TOP, when an instance of the level screen is
                      // already in the task, the activities above it, this one included, are
                      // closed instead of a new copy being stacked on top.
                      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                       startActivity(intent);
                       SoundManager.playClick(mediumActivity.this);
                       overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                   }
               });
               // The dialog is skipped when the activity is already finishing, as after the player
               // has left the screen, because a dialog can't be attached to an activity on its way
               // out.
               if(!((mediumActivity)activityContext).isFinishing())
               {
                   builder.show();
               }
        }

        @Override
        public void onTick(long millis) {
            // millis is cut to whole seconds; with a max of 300 and 254300 ms left, seconds is 254
            // and the bar is set to 46, the seconds already used.
            int seconds = (int) (millis / 1000);
            // Both log calls only trace the bar's max and the seconds left; they affect nothing.
            Log.w("my >> onTick PGET", "" + progressBar.getMax());
            progressBar.setProgress(progressBar.getMax() - seconds);
            Log.d("my >> onTick", "" + seconds);
        }
    }

  /**
   * Returns a number from min up to max minus one, because nextInt excludes its bound:
   * randomInRange(1, 20) yields 1 to 19. max must be greater than min, since nextInt throws on a
   * bound of zero or less. Each call replaces the shared random with a new generator, which
   * setupQuestion then uses.
   */
  public static int randomInRange(int min, int max) {
      random = new Random();
      int range = max - min;

      int randomNumber =  random.nextInt(range) + min;

      return randomNumber;
  }

   /**
    * Shows the question for the current questionIndex. The 25 cases form the grid: the row operand
    * is number (questionIndex - 1) / 5 + 1 and the column choice is number (questionIndex - 1) % 5
    * + 1, so question 13 pairs operandButton3 with choiceThree. Each case marks its cell as
    * current and hands both texts to setupQuestion, which replaces correctAnswer. Index 26 ends
    * the level, and any other index does nothing.
    */
   public void showQuestion()
  {
    switch(questionIndex)
    {
        case 1:
            // Marks cell 1 as current; checkAnswer later replaces this background with the right
            // or wrong one.
            answerButton1.setBackgroundResource(R.drawable.current_question_btn);
            // The operand texts are always digits written by onCreate, which setupQuestion needs
            // because it parses them back as integers.
            setupQuestion(operandButton1.getText().toString(),choiceOne.getText().toString());

            break;
        case 2:
            answerButton2.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton1.getText().toString(),choiceTwo.getText().toString());
            break;
        case 3:
            answerButton3.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton1.getText().toString(),choiceThree.getText().toString());
            break;
        case 4:
            answerButton4.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton1.getText().toString(),choiceFour.getText().toString());
            break;
        case 5:
            answerButton5.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton1.getText().toString(),choiceFive.getText().toString());
            break;
        case 6:
            answerButton6.setBackgroundResource(R.drawable.current_question_btn);
            // Question 6 starts the second row, so the row operand moves to operandButton2 while
            // the column choices start again from choiceOne.
            setupQuestion(operandButton2.getText().toString(),choiceOne.getText().toString());
            break;
        case 7:
            answerButton7.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton2.getText().toString(),choiceTwo.getText().toString());
            break;
        case 8:
            answerButton8.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton2.getText().toString(),choiceThree.getText().toString());
            break;
        case 9:
            answerButton9.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton2.getText().toString(),choiceFour.getText().toString());
            break;
        case 10:
            answerButton10.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton2.getText().toString(),choiceFive.getText().toString());
            break;
        case 11:
            answerButton11.setBackgroundResource(R.drawable.current_question_btn);
            // Third row: questions 11 to 15 all use operandButton3 against the five column choices
            // in order.
            setupQuestion(operandButton3.getText().toString(),choiceOne.getText().toString());
            break;
        case 12:
            answerButton12.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton3.getText().toString(),choiceTwo.getText().toString());
            break;
        case 13:
            answerButton13.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton3.getText().toString(),choiceThree.getText().toString());
            break;
        case 14:
            answerButton14.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton3.getText().toString(),choiceFour.getText().toString());
            break;
        case 15:
            answerButton15.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton3.getText().toString(),choiceFive.getText().toString());
            break;
        case 16:
            answerButton16.setBackgroundResource(R.drawable.current_question_btn);
            // Fourth row: questions 16 to 20 all use operandButton4.
            setupQuestion(operandButton4.getText().toString(), choiceOne.getText().toString());
            break;
        case 17:
            answerButton17.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton4.getText().toString(), choiceTwo.getText().toString());
            break;
        case 18:
            answerButton18.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton4.getText().toString(),choiceThree.getText().toString());
            break;
        case 19:
            answerButton19.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton4.getText().toString(),choiceFour.getText().toString());
            break;
        case 20:
            answerButton20.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton4.getText().toString(),choiceFive.getText().toString());
            break;
        case 21:
            answerButton21.setBackgroundResource(R.drawable.current_question_btn);
            // Fifth and last row: questions 21 to 25 all use operandButton5, and grading question
            // 25 leads to case 26.
            setupQuestion(operandButton5.getText().toString(),choiceOne.getText().toString());
            break;
        case 22:
            answerButton22.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton5.getText().toString(),choiceTwo.getText().toString());
            break;
        case 23:
            answerButton23.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton5.getText().toString(),choiceThree.getText().toString());
            break;
        case 24:
            answerButton24.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton5.getText().toString(),choiceFour.getText().toString());
            break;
        case 25:
            answerButton25.setBackgroundResource(R.drawable.current_question_btn);
            setupQuestion(operandButton5.getText().toString(), choiceFive.getText().toString());
            break;

        // In this code the completion case is reached when checkAnswer grades question 25 and
        // moves questionIndex to 26.
        case 26:
            // The bar's progress is the number of seconds used so far, so it serves as the finish
            // time; 125 gives 2 minutes and 5 seconds.
            int currentTime = progressBar.getProgress();
            Log.d("my FINISH TIME :: ", ""+currentTime);
            String st_min = String.valueOf(currentTime/60);
            String st_sec = String.valueOf(currentTime%60);
            // Minutes get a leading zero when below 5 and seconds when below 10, so 125 seconds
            // becomes "02:05"; a progress of 300 gives "5:00", because 5 isn't padded.
            if(Integer.parseInt(st_min) < 5)
            {
                st_min = "0"+st_min;
            }
            if(Integer.parseInt(st_sec) < 10)
            {
                st_sec = "0"+st_sec;
            }
            // finishTime is final so the OK listener below can capture it; unlike the clock text,
            // it has no spaces around the colon.
            final String finishTime = st_min+":"+st_sec;
            Log.d("my >> min >>", ""+st_min);
            Log.d("my >> sec >>", st_sec);

            // Both timers are stopped before the dialog, so neither can put a Time Up dialog on
            // top of the completion dialog.
            levelTimer.cancel();
            clockTimer.cancel();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Completed Level");
            builder.setMessage("Your Score is:"+scoreView.getText());
            // scoreString takes the score from the view text, which in this code is only ever
            // written with String.valueOf of score, so the parses below get plain digits.
            scoreString = scoreView.getText().toString();
            Log.w("my", "score:"+scoreString);

            // createDatabase and openDatabase are called in that order before any save or unlock
            // call on the adapter.
            LevelDataAdapter levelDataAdapter = new LevelDataAdapter(this);
            levelDataAdapter.createDatabase();
            levelDataAdapter.openDatabase();
            Log.w("Current Level",""+levelId);
            // Rewards depend on the score out of 25: 24 or 25 gives 10 coins, 22 or 23 gives 7,
            // and 20 or 21 gives 5, and each of these saves the score for levelId under "medium"
            // and unlocks levelId + 1. Below 20 nothing is saved or unlocked and coinsEarned is
            // "0". For example, a score of 22 on level 4 saves 22 for level 4, unlocks level 5 and
            // adds 7 coins.
            if (Integer.parseInt(scoreString) > 23) {
                // The level and score are passed as strings, with 1 as the third argument and
                // "medium" naming the difficulty group.
                levelDataAdapter.saveLevelScore(String.valueOf(levelId), scoreString, 1, "medium");
                // Unlocking uses levelId + 1 as text, so finishing level 25 asks for level 26.
                levelDataAdapter.unlockNextLevel(String.valueOf(levelId + 1), "medium");
                // The coin total is changed right away, before the player closes the dialog.
                CoinManager.updateCoins(getApplicationContext(), "+", 10);
                coinsEarned = "10";
            } else if (Integer.parseInt(scoreString) >= 22 && Integer.parseInt(scoreString) <= 23) {
                levelDataAdapter.saveLevelScore(String.valueOf(levelId), scoreString, 1, "medium");
                levelDataAdapter.unlockNextLevel(String.valueOf(levelId + 1), "medium");
                CoinManager.updateCoins(getApplicationContext(), "+", 7);
                coinsEarned = "7";
            } else if (Integer.parseInt(scoreString) >= 20 && Integer.parseInt(scoreString) <= 21) {
                levelDataAdapter.saveLevelScore(String.valueOf(levelId), scoreString, 1, "medium");
                levelDataAdapter.unlockNextLevel(String.valueOf(levelId + 1), "medium");
                CoinManager.updateCoins(getApplicationContext(), "+", 5);
                coinsEarned = "5";
            } else {
                coinsEarned = "0";
            }
            // The OK listener runs after the dialog is closed, so coinsEarned and finishTime
            // already hold their values by then.
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(mediumActivity.this,result_mediumActivity.class);
                    // The finish time, score, level name, level text and coins go to the result
                    // screen as string extras.
                    intent.putExtra("time", finishTime);

                    intent.putExtra("score", scoreView.getText().toString());
                    // levelName, "Medium", is sent under the key "easy"; any change to these keys
                    // has to be matched by the screen that reads them.
                    intent.putExtra("easy",levelName.toString());
                    // The level extra comes from levelView's text, which onCreate set from the
                    // level screen's static selectedLevelId rather than from levelId.
                    intent.putExtra("level",levelView.getText().toString());
                    intent.putExtra("level_coin",coinsEarned);

                    // CLEAR_TOP here removes this level from the task when an instance of the
                    // result screen is already in it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            // The same isFinishing guard as the Time Up dialogs keeps the dialog off an activity
            // that is closing.
            if(!((mediumActivity)activityContext).isFinishing())
            {
                builder.show();
            }
            break;
        default:
            break;
        }


    }
    /**
     * Grades answer against correctAnswer for the current questionIndex. It writes the answer into
     * answerView and into that question's grid cell, colors the cell right or wrong, and adds one
     * to score on a match. Then it refreshes scoreView, advances questionIndex and calls
     * showQuestion. The 25 cases differ only in which answerButton they touch. answer must parse
     * as an int; option texts come from String.valueOf in setupQuestion, so negative results such
     * as "-12" parse too. An index outside 1 to 25 matches no case and changes nothing.
     */
    public void checkAnswer(String answer )
    {
        switch(questionIndex)
        {
            case 1:
                // answerView keeps the chosen answer only until setupQuestion clears it for the
                // next question; after the last question no new question is set up, so it stays.
                answerView.setText(answer);
                // The cell shows the value the player picked, whether or not it is right.
                answerButton1.setText(answer);

                // enteredAnswer is kept as a field, but it is only compared here.
                enteredAnswer = Integer.parseInt(answer);

                // correctAnswer still belongs to this question at this point, because
                // showQuestion, which replaces it, runs only after grading.
                if(enteredAnswer == correctAnswer)
                {
                    answerButton1.setBackgroundResource(R.drawable.right_ans_btn);
                    // A correct answer adds exactly one point, so 25 correct answers give the top
                    // score of 25.
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton1.setBackgroundResource(R.drawable.wrong_ans_btn);
                    // The wrong branch writes the unchanged score back, so the view matches the
                    // field on every path.
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                // Advancing before showQuestion is what moves play on; after question 25 the index
                // becomes 26, and showQuestion ends the level.
                questionIndex =questionIndex+1;
                showQuestion();
                break;
            case 2:
                // Same grading as question 1, applied to cell 2.
                answerView.setText(answer);
                answerButton2.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton2.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton2.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                    questionIndex =questionIndex+1;
                    showQuestion();
                break;
            case 3:
                answerView.setText(answer);
                answerButton3.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton3.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton3.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 4:
                answerView.setText(answer);
                answerButton4.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton4.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton4.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;
            case 5:
                answerView.setText(answer);
                answerButton5.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton5.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton5.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;
            case 6:
                answerView.setText(answer);
                answerButton6.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton6.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton6.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;
            case 7:
                answerView.setText(answer);
                answerButton7.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton7.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton7.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;
            case 8:
                answerView.setText(answer);
                answerButton8.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton8.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton8.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 9:
                answerView.setText(answer);
                answerButton9.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton9.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton9.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;
            case 10:
                answerView.setText(answer);
                answerButton10.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton10.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton10.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 11:
                answerView.setText(answer);
                answerButton11.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton11.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton11.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;
            case 12:
                answerView.setText(answer);
                answerButton12.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton12.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton12.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 13:
                answerView.setText(answer);
                answerButton13.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton13.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton13.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 14:
                answerView.setText(answer);
                answerButton14.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton14.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton14.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 15:
                answerView.setText(answer);
                answerButton15.setText(answer);

                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton15.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }
                else
                {
                    answerButton15.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 16:
                answerView.setText(answer);
                answerButton16.setText(answer);
                // From question 16 on, the answer is parsed straight after the cell text is set;
                // the grading is the same as in the earlier cases.
                enteredAnswer = Integer.parseInt(answer);


                if(enteredAnswer == correctAnswer)
                {
                    answerButton16.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else{
                    answerButton16.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 17:
                answerView.setText(answer);
                answerButton17.setText(answer);
                enteredAnswer = Integer.parseInt(answer);


                if(enteredAnswer == correctAnswer)
                {
                    answerButton17.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else
                {
                    answerButton17.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;
            case 18:
                answerView.setText(answer);
                answerButton18.setText(answer);
                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton18.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else
                {
                    answerButton18.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 19:
                answerView.setText(answer);
                answerButton19.setText(answer);
                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton19.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else
                {
                    answerButton19.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 20:
                answerView.setText(answer);
                answerButton20.setText(answer);
                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton20.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else
                {
                    answerButton20.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 21:
                answerView.setText(answer);
                answerButton21.setText(answer);
                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton21.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else
                {
                    answerButton21.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;
            case 22:
                answerView.setText(answer);
                answerButton22.setText(answer);
                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton22.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else
                {
                    answerButton22.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 23:
                answerView.setText(answer);
                answerButton23.setText(answer);
                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton23.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else
                {
                    answerButton23.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 24:
                answerView.setText(answer);
                answerButton24.setText(answer);
                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton24.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else
                {
                    answerButton24.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

            case 25:
                answerView.setText(answer);
                // Last question: grading it moves questionIndex to 26, so the showQuestion call
                // below opens the completion dialog instead of a new question.
                answerButton25.setText(answer);
                enteredAnswer = Integer.parseInt(answer);

                if(enteredAnswer == correctAnswer)
                {
                    answerButton25.setBackgroundResource(R.drawable.right_ans_btn);
                    score = score + 1;
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                else
                {
                    answerButton25.setBackgroundResource(R.drawable.wrong_ans_btn);
                    String newScore = String.valueOf(score);
                    scoreView.setText(newScore.toString());
                }

                questionIndex =questionIndex+1;
                showQuestion();
                break;

        }

    }
    /**
     * Shows leftOperand and rightOperand as the two operands, picks the operator and places the
     * correct answer and two distractors on the option buttons. Both strings must be whole-number
     * text, because they are parsed back as integers. This call overwrites correctAnswer, so
     * grading of the previous question must finish before it.
     */
    public void setupQuestion(String leftOperand,String rightOperand)
    {
        // The operands are written to the views first, because each operator case parses them back
        // from those views rather than from the parameters.
        leftOperandView.setText(leftOperand);
        rightOperandView.setText(rightOperand);

        // nextInt(3) yields 0, 1 or 2: 1 picks addition, 2 subtraction, and 0 falls to default,
        // which shares the case 3 subtraction body, so subtraction comes up for two of the three
        // values.
        int operatorChoice = random.nextInt(3);
        // Resetting all three backgrounds removes the right-answer color that a hint may have put
        // on one option for the previous question.
        optionButton1.setBackgroundResource(R.drawable.question_ans_option_btn);
        optionButton2.setBackgroundResource(R.drawable.question_ans_option_btn);
        optionButton3.setBackgroundResource(R.drawable.question_ans_option_btn);
        switch (operatorChoice) {
            //Addition
            case 1:
                signButton.setText("+");
                leftValue = Integer.parseInt(""+leftOperandView.getText());
                rightValue = Integer.parseInt(""+rightOperandView.getText());
                // Example: 14 and 7 give correctAnswer 21, upperOption 22 and lowerOption 20.
                correctAnswer = leftValue + rightValue;
                Log.w("my", "random1 case1 "+correctAnswer);
                upperOption = correctAnswer + step;
                lowerOption = correctAnswer - step;
                break;
            //Subtraction
            case 2:
                signButton.setText("-");
                leftValue = Integer.parseInt(""+leftOperandView.getText());
                rightValue = Integer.parseInt(""+rightOperandView.getText());
                // Subtraction can go below zero: 5 - 17 gives -12 with options -11 and -13, and
                // checkAnswer and the hint button parse such text with Integer.parseInt.
                correctAnswer = leftValue - rightValue;
                Log.w("my", "random1 case2 "+correctAnswer);
                upperOption = correctAnswer + step;
                lowerOption = correctAnswer - step;
                break;
            // Default takes the 0 result of nextInt(3) into the same subtraction as case 3.
            default:
            case 3:
                signButton.setText("-");
                leftValue = Integer.parseInt(""+leftOperandView.getText());
                rightValue = Integer.parseInt(""+rightOperandView.getText());
                correctAnswer = leftValue - rightValue;
                Log.w("my", "random1 case1 "+correctAnswer);
                upperOption = correctAnswer + step;
                lowerOption = correctAnswer - step;
                break;
        }
     // operatorView copies the sign that the chosen case has just put on signButton.
     operatorView.setText(signButton.getText());

        // nextInt(4) yields 0 to 3, and 0 falls through default to the case 3 layout. The correct
        // answer lands on optionButton1 for 1, on optionButton3 for 2 and on optionButton2 for 0
        // or 3, and the two distractors fill the other buttons. The hint button relies on the
        // answer always being on one of these three.
        int answerPosition = random.nextInt(4);

        switch (answerPosition) {
            case 1:
                optionButton1.setText(String.valueOf(correctAnswer));
                optionButton2.setText(String.valueOf(upperOption));
                optionButton3.setText(String.valueOf(lowerOption));
                break;
            case 2:
                optionButton1.setText(String.valueOf(upperOption));
                optionButton2.setText(String.valueOf(lowerOption));
                optionButton3.setText(String.valueOf(correctAnswer));
                break;
            default:

            case 3:
                optionButton1.setText(String.valueOf(lowerOption));
                optionButton2.setText(String.valueOf(correctAnswer));
                optionButton3.setText(String.valueOf(upperOption));
                break;
        }

        //remove the earlier answer text from TextView.
        answerView.setText("");
    }

    /**
     * Stops both countdowns, so a closed level raises no dialog and holds no screen.
     */
    @Override
    protected void onDestroy() {
        // clockTimer and levelTimer are both assigned in onCreate, so these calls expect onCreate
        // to have run to its end.
        clockTimer.cancel();
        levelTimer.cancel();
        super.onDestroy();
    }

    /**
     * Goes to the level selection screen with CLEAR_TOP and a slide from the left, without calling
     * super. The timers keep running until onDestroy cancels them; if one runs out first, the
     * isFinishing guard decides whether its dialog still shows.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this,medium_levelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);


    }

    /**
     * Builds the level: loads the font and preferences, grants a hint when the "levelhint" flag
     * allows, loads an ad, binds views, and wires the option and hint buttons. It then picks the
     * number range and time limit from levelId. Each level branch fills the operands, starts
     * clockTimer and shows question 1. The progress bar's max and levelTimer are set only after
     * the branches, because both need the totalTime a branch sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medium);

        // The font is loaded from the app's assets and applied below to the score, level,
        // question, grid and option views.
        customTypeface = Typeface.createFromAsset(getAssets(), "Cartwheel.otf");

        // settings holds the hint count under "hint" and the free-hint flag under "levelhint";
        // both are read and written again by the hint button.
        settings = new PreferenceStore(getApplicationContext());

        // Grants one free hint when the stored "levelhint" flag is "" or "false" and then marks it
        // "true"; the hint button writes "false" when a hint is used, so a hint spent in one level
        // is given back the next time a level starts.
        if(settings.readString("levelhint").equals(null) || settings.readString("levelhint").equals("") || settings.readString("levelhint").equals("false") ){
            settings.writeString("levelhint", "true");
            settings.writeInt("hint", settings.readInt("hint") + 1);

        }

        // blinkAnimation is the animation the hint button starts on the correct option.
        blinkAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.blink);
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);

          adView = (AdView) findViewById(R.id.adView);

          // The banner gets a default request; the game doesn't wait for the ad before it sets up
          // the level.
          AdRequest adRequest = new AdRequest.Builder()
          .build();

          adView.loadAd(adRequest);


       progressBar=(ProgressBar)findViewById(R.id.progressBar);
        // SRC_IN tints the bar's drawable so its fill takes the given color.
        progressBar.getProgressDrawable().setColorFilter(
                Color.parseColor("#C28B41"), PorterDuff.Mode.SRC_IN);


        // The "levelid" extra must be present and hold a whole number, or parseInt throws here and
        // the level never starts.
        levelId = Integer.parseInt(getIntent().getStringExtra("levelid"));
        Log.w("level", "level no:"+levelId);

        scoreView=(TextView)findViewById(R.id.score);
        scoreView.setTypeface(customTypeface);
        timeView=(TextView)findViewById(R.id.time);
        levelView=(TextView)findViewById(R.id.level);
        levelView.setTypeface(customTypeface);
        levelLabelView=(TextView)findViewById(R.id.leveltxt);
        questionLabelView=(TextView)findViewById(R.id.q);
        scoreLabelView=(TextView)findViewById(R.id.scoretxt);
        // levelView shows the level screen's static selectedLevelId, while levelId above comes
        // from the intent; the completion intent sends this text as the "level" extra.
        levelView.setText(medium_levelActivity.selectedLevelId);
        levelLabelView.setTypeface(customTypeface);
        questionLabelView.setTypeface(customTypeface);
        scoreLabelView.setTypeface(customTypeface);
        hintButton = (ImageView) findViewById(R.id.hintbtn);
        hintCircle = (ImageView) findViewById(R.id.hintcircle);
        hintText = (TextView) findViewById(R.id.hinttext);
        hintText.setTypeface(customTypeface);
        getHintText = (TextView) findViewById(R.id.gethinttext);

        signButton = (Button)findViewById(R.id.sign);
         choiceOne= (Button)findViewById(R.id.a);
         choiceTwo =(Button)findViewById(R.id.b);
         choiceThree=(Button)findViewById(R.id.c);
         choiceFour=(Button)findViewById(R.id.d);
         choiceFive=(Button)findViewById(R.id.e);
        signButton.setTypeface(customTypeface);
        choiceOne.setTypeface(customTypeface);
        choiceTwo.setTypeface(customTypeface);
        choiceThree.setTypeface(customTypeface);
        choiceFour.setTypeface(customTypeface);
        choiceFive.setTypeface(customTypeface);

         operandButton1 = (Button)findViewById(R.id.a1);
         answerButton1 = (Button)findViewById(R.id.sa);
         // Each grid cell starts as "?" until its question is answered.
         answerButton1.setText("?");
         answerButton2 = (Button)findViewById(R.id.sb);
         answerButton2.setText("?");
         answerButton3 = (Button)findViewById(R.id.sc);
         answerButton3.setText("?");
         answerButton4 = (Button)findViewById(R.id.sd);
         answerButton4.setText("?");
         answerButton5 = (Button)findViewById(R.id.se);
        answerButton5.setText("?");
        operandButton1.setTypeface(customTypeface);
        answerButton1.setTypeface(customTypeface);
        answerButton2.setTypeface(customTypeface);
        answerButton3.setTypeface(customTypeface);
        answerButton4.setTypeface(customTypeface);
        answerButton5.setTypeface(customTypeface);

        operandButton2 = (Button)findViewById(R.id.b1);

        answerButton6 = (Button)findViewById(R.id.ta);
        answerButton6.setText("?");
        answerButton7 = (Button)findViewById(R.id.tb);
        answerButton7.setText("?");
        answerButton8 = (Button)findViewById(R.id.tc);
        answerButton8.setText("?");
        answerButton9 = (Button)findViewById(R.id.td);
        answerButton9.setText("?");
        answerButton10 = (Button)findViewById(R.id.te);
        answerButton10.setText("?");

        operandButton2.setTypeface(customTypeface);
        answerButton6.setTypeface(customTypeface);
        answerButton7.setTypeface(customTypeface);
        answerButton8.setTypeface(customTypeface);
        answerButton9.setTypeface(customTypeface);
        answerButton10.setTypeface(customTypeface);

        operandButton3 = (Button)findViewById(R.id.c1);


        answerButton11 = (Button)findViewById(R.id.fa);
        answerButton11.setText("?");
        answerButton12 = (Button)findViewById(R.id.fb);
        answerButton12.setText("?");
        answerButton13 = (Button)findViewById(R.id.fc);
        answerButton13.setText("?");
        answerButton14 = (Button)findViewById(R.id.fd);
        answerButton14.setText("?");
        answerButton15 = (Button)findViewById(R.id.fe);
        answerButton15.setText("?");

        operandButton3.setTypeface(customTypeface);
        answerButton11.setTypeface(customTypeface);
        answerButton12.setTypeface(customTypeface);
        answerButton13.setTypeface(customTypeface);
        answerButton14.setTypeface(customTypeface);
        answerButton15.setTypeface(customTypeface);

        operandButton4 = (Button)findViewById(R.id.d1);

        answerButton16= (Button)findViewById(R.id.fia);
        answerButton16.setText("?");
        answerButton17 = (Button)findViewById(R.id.fib);
        answerButton17.setText("?");
        answerButton18 = (Button)findViewById(R.id.fic);
        answerButton18.setText("?");
        answerButton19 = (Button)findViewById(R.id.fid);
        answerButton19.setText("?");
        answerButton20 = (Button)findViewById(R.id.fie);
        answerButton20.setText("?");

        operandButton4.setTypeface(customTypeface);
        answerButton16.setTypeface(customTypeface);
        answerButton17.setTypeface(customTypeface);
        answerButton18.setTypeface(customTypeface);
        answerButton19.setTypeface(customTypeface);
        answerButton20.setTypeface(customTypeface);

        operandButton5 = (Button)findViewById(R.id.e1);

        answerButton21 = (Button)findViewById(R.id.sia);
        answerButton21.setText("?");
        answerButton22= (Button)findViewById(R.id.sib);
        answerButton22.setText("?");
        answerButton23 = (Button)findViewById(R.id.sic);
        answerButton23.setText("?");
        answerButton24= (Button)findViewById(R.id.sid);
        answerButton24.setText("?");
        answerButton25 = (Button)findViewById(R.id.sie);
        answerButton25.setText("?");

        operandButton5.setTypeface(customTypeface);
        answerButton21.setTypeface(customTypeface);
        answerButton22.setTypeface(customTypeface);
        answerButton23.setTypeface(customTypeface);
        answerButton24.setTypeface(customTypeface);
        answerButton25.setTypeface(customTypeface);


        // These four views show the current question as left operand, operator and right operand,
        // plus the chosen answer.
        leftOperandView = (TextView)findViewById(R.id.q1);
        operatorView = (TextView)findViewById(R.id.op);
        rightOperandView = (TextView)findViewById(R.id.q2);
        answerView = (TextView)findViewById(R.id.ans);
        leftOperandView.setTypeface(customTypeface);
        operatorView.setTypeface(customTypeface);
        rightOperandView.setTypeface(customTypeface);
        answerView.setTypeface(customTypeface);

        // The three option buttons are refilled by setupQuestion for every question and read back
        // by their click handlers and the hint button.
        optionButton1 = (Button)findViewById(R.id.o1);
        optionButton2 = (Button)findViewById(R.id.o2);
        optionButton3 = (Button)findViewById(R.id.o3);
        optionButton1.setTypeface(customTypeface);
        optionButton2.setTypeface(customTypeface);
        optionButton3.setTypeface(customTypeface);

        // Grading runs first. By the time the lines after checkAnswer run, the next question is
        // already on the buttons and this button's text is new. Clearing the animations and alpha
        // stops a hint blink that was running on any of the three buttons.
        optionButton1.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 Log.d("HELLO BUTTON:: 1", "1111");
                                                 checkAnswer(optionButton1.getText().toString());
                                                 SoundManager.playClick(mediumActivity.this);
                                                 optionButton1.clearAnimation();
                                                 optionButton1.setAlpha(1.0f);
                                                 optionButton2.clearAnimation();
                                                 optionButton3.clearAnimation();
                                                 answerLocked = false;
                                             }
                                         });

        optionButton2.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 Log.d("HELLO BUTTON:: 2", "2222");
                                                 // Same steps as for optionButton1, grading this
                                                 // button's text and clearing the animations on the
                                                 // other two.
                                                 checkAnswer(optionButton2.getText().toString());
                                                 SoundManager.playClick(mediumActivity.this);
                                                 optionButton2.clearAnimation();
                                                 optionButton2.setAlpha(1.0f);
                                                 optionButton1.clearAnimation();
                                                 optionButton3.clearAnimation();
                                                 answerLocked = false;
                                             }
                                         });

        optionButton3.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 Log.d("HELLO BUTTON:: 3", "3333");
                                                 // Same steps again for the third option.
                                                 checkAnswer(optionButton3.getText().toString());
                                                 SoundManager.playClick(mediumActivity.this);
                                                 optionButton3.clearAnimation();
                                                 optionButton3.setAlpha(1.0f);
                                                 optionButton1.clearAnimation();
                                                 optionButton2.clearAnimation();
                                                 answerLocked = false;
                                             }
                                         });

        //set hint
        hintText.setText(settings.readInt("hint").toString());
        // With at least one hint stored, this spends it and marks and blinks the option whose
        // value equals correctAnswer. When the count reaches zero, it switches to the hint-off
        // look. With no hints stored, it opens a dialog that sells one hint for 50 coins.
        hintButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(settings.readInt("hint") > 0){

                    // Writing "false" lets onCreate grant a free hint the next time a level
                    // starts.
                    settings.writeString("levelhint", "false");

                    // The stored count drops by one before the option is marked, and the label is
                    // refreshed from the stored value.
                    settings.writeInt("hint", settings.readInt("hint") - 1);

                    hintText.setText(settings.readInt("hint").toString());

                    SoundManager.playClick(mediumActivity.this);

                     // The options are parsed back from their texts, which hold the values
                     // setupQuestion set for the question on screen.
                     int hintOption1 = Integer.parseInt(optionButton1.getText().toString());
                     int hintOption2 = Integer.parseInt(optionButton2.getText().toString());
                     int hintOption3 = Integer.parseInt(optionButton3.getText().toString());

                    Log.w("my option", "1 "+hintOption1);
                    Log.w("my option", "2 "+hintOption2);
                    Log.w("my option", "3 "+hintOption3);
                    Log.w("my option", "ans "+correctAnswer);


                    // When neither of the first two options equals correctAnswer, the third is
                    // marked without a check; this holds because setupQuestion always puts
                    // correctAnswer on one of the three. The green background stays until
                    // setupQuestion resets it for the next question.
                    if(hintOption1 == correctAnswer){
                        optionButton1.setBackgroundResource(R.drawable.right_ans_btn);
                        optionButton1.startAnimation(blinkAnimation);
                    }else if(hintOption2 == correctAnswer){
                        optionButton2.setBackgroundResource(R.drawable.right_ans_btn);
                        optionButton2.startAnimation(blinkAnimation);
                    }else {
                        optionButton3.setBackgroundResource(R.drawable.right_ans_btn);
                        optionButton3.startAnimation(blinkAnimation);
                    }


                    // Once the count is spent, the number is hidden and the get-hint label and off
                    // icon show; a purchase reverses this.
                    if(settings.readInt("hint") <=0){
                        hintText.setVisibility(View.GONE);
                        getHintText.setVisibility(View.VISIBLE);
                        hintButton.setImageResource(R.drawable.hint_off);
                    }

                }else{

                    // The purchase dialog ignores back presses because it isn't cancelable, so
                    // only its OK or cancel image closes it.
                    final Dialog dialog = new Dialog(mediumActivity.this, R.style.CustomDialog);
                    dialog.setContentView(R.layout.dialog1);


                    ImageView okButton = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
                    ImageView cancelButton = (ImageView) dialog.findViewById(R.id.dialogButtonCancel);
                    dialog.setCancelable(false);
                    dialog.show();

                    okButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // A purchase needs at least 50 coins: the coins drop by 50 and the
                            // stored hint count rises by 1. With 49 or fewer, only a warning toast
                            // shows and the count is unchanged; the dialog closes either way.
                            if(CoinManager.getCoins(getApplicationContext()) >= 50){

                                CoinManager.updateCoins(getApplicationContext(), "-", 50);
                                settings.writeInt("hint", settings.readInt("hint") + 1);
                                hintText.setText(settings.readInt("hint").toString());
                                hintText.setVisibility(View.VISIBLE);
                                // INVISIBLE keeps the label's space in the layout, unlike the GONE
                                // used on the count when the hints ran out.
                                getHintText.setVisibility(View.INVISIBLE);
                                hintButton.setImageResource(R.drawable.hint);

                            }else{
                                TastyToast.makeText(getApplicationContext(), "Oops..! You don't have enough coin.", TastyToast.LENGTH_LONG, TastyToast.WARNING);
                            }

                            dialog.dismiss();
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                }
            }

        });

        // The level branches differ in number range and time: levels up to 5 use 1 to 19 with 300
        // s, 6 to 10 use 21 to 39 with 270 s, 11 to 15 use 41 to 59 with 240 s, 16 to 20 use 61 to
        // 79 with 210 s, 21 to 25 use 81 to 99 with 180 s, and 26 and up use 1 to 99 with 150 s.
        // Every int value of levelId falls into exactly one branch; 0 and below take this first
        // one.
        if(levelId <= 5)
        {
            // The five column operands and five row operands are drawn one by one, so values can
            // repeat across the grid.
            int randomChoiceOne = randomInRange(1, 20);
            choiceOne.setText(String.valueOf(randomChoiceOne));
            int randomChoiceTwo = randomInRange(1, 20);
            choiceTwo.setText(String.valueOf(randomChoiceTwo));
            int randomChoiceThree = randomInRange(1, 20);
            choiceThree.setText(String.valueOf(randomChoiceThree));
            int randomChoiceFour = randomInRange(1, 20);
            choiceFour.setText(String.valueOf(randomChoiceFour));
            int randomChoiceFive = randomInRange(1, 20);
            choiceFive.setText(String.valueOf(randomChoiceFive));

            int randomOperand1 = randomInRange(1, 20);
            operandButton1.setText(String.valueOf(randomOperand1));
            int randomOperand2 = randomInRange(1, 20);
            operandButton2.setText(String.valueOf(randomOperand2));
            int randomOperand3 = randomInRange(1, 20);
            operandButton3.setText(String.valueOf(randomOperand3));
            int randomOperand4 = randomInRange(1, 20);
            operandButton4.setText(String.valueOf(randomOperand4));
            int randomOperand5 = randomInRange(1, 20);
            operandButton5.setText(String.valueOf(randomOperand5));


           // 300000 ms is five minutes.
           totalTime = 300000;
            // The clock ticks every 1000 ms and rewrites the time text on each tick.
            clockTimer = new CountDownTimer(totalTime, 1000)

            {
                public void onTick(long millisUntilFinished)

                {

                    // Example: 245000 ms left gives seconds 245 % 60 = 5 and minutes 4, shown
                    // padded as "04 : 05"; minutes of 5 or more aren't padded, so 300000 ms would
                    // show "5 : 00".
                    String finishedSeconds = String.valueOf((millisUntilFinished / 1000) % 60);
                    String finishedMinutes = String.valueOf((millisUntilFinished / (1000 * 60)) % 60);

                    if(Integer.parseInt(finishedMinutes) < 5)
                    {
                        finishedMinutes = "0"+finishedMinutes;
                    }

                    if(Integer.parseInt(finishedSeconds) < 10)
                    {
                        finishedSeconds = "0"+finishedSeconds;
                    }

                    String finishedTime = finishedMinutes + " : " + finishedSeconds;
                    timeView.setText(finishedTime);

                    // Below one minute, that is under 60000 ms, the text turns red and stays red
                    // for the rest of the level, as nothing in this class sets the color back.
                    if(Integer.parseInt(finishedMinutes) < 1)
                    {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish()

                {
                    // Cancels levelTimer, which onCreate creates right after this branch, so only
                    // one Time Up dialog shows.
                    levelTimer.cancel();
                    // "done!" replaces the time text, since no tick runs at zero to show it.
                    timeView.setText("done!");

                    AlertDialog.Builder builder = new AlertDialog.Builder(mediumActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mediumActivity.this,medium_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            SoundManager.playClick(mediumActivity.this);
                            // This branch's OK handler plays the click sound and slides the level
                            // screen in from the right.
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }
                    });
                    if(!((mediumActivity)activityContext).isFinishing())
                    {
                        builder.show();
                    }

                }
            }.start();

            // Shows the starting score of 0 before question 1 appears.
            String newScore = String.valueOf(score);
            scoreView.setText(newScore.toString());
            //display 1st Question

           showQuestion();
        }

        else if(levelId >= 6 && levelId <= 10)
        {
            // Same setup as the first branch, with numbers 21 to 39 and 270000 ms, four and a half
            // minutes.
            int randomChoiceOne = randomInRange(21, 40);
            choiceOne.setText(String.valueOf(randomChoiceOne));
            int randomChoiceTwo = randomInRange(21, 40);
            choiceTwo.setText(String.valueOf(randomChoiceTwo));
            int randomChoiceThree = randomInRange(21, 40);
            choiceThree.setText(String.valueOf(randomChoiceThree));
            int randomChoiceFour = randomInRange(21, 40);
            choiceFour.setText(String.valueOf(randomChoiceFour));
            int randomChoiceFive = randomInRange(21, 40);
            choiceFive.setText(String.valueOf(randomChoiceFive));

            int randomOperand1 = randomInRange(21, 40);
            operandButton1.setText(String.valueOf(randomOperand1));
            int randomOperand2 = randomInRange(21, 40);
            operandButton2.setText(String.valueOf(randomOperand2));
            int randomOperand3 = randomInRange(21, 40);
            operandButton3.setText(String.valueOf(randomOperand3));
            int randomOperand4 = randomInRange(21, 40);
            operandButton4.setText(String.valueOf(randomOperand4));
            int randomOperand5 = randomInRange(21, 40);
            operandButton5.setText(String.valueOf(randomOperand5));
            totalTime = 270000;
            clockTimer = new CountDownTimer(totalTime, 1000)

            {
                public void onTick(long millisUntilFinished)

                {


                    String finishedSeconds = String.valueOf((millisUntilFinished / 1000) % 60);
                    String finishedMinutes = String.valueOf((millisUntilFinished / (1000 * 60)) % 60);

                    // With at most 270000 ms left, minutes are never above 4, so they are always
                    // padded here.
                    if(Integer.parseInt(finishedMinutes) < 5)
                    {
                        finishedMinutes = "0"+finishedMinutes;
                    }

                    if(Integer.parseInt(finishedSeconds) < 10)
                    {
                        finishedSeconds = "0"+finishedSeconds;
                    }

                    String finishedTime = finishedMinutes + " : " + finishedSeconds;
                    timeView.setText(finishedTime);

                    if(Integer.parseInt(finishedMinutes) < 1)
                    {
                        timeView.setTextColor(Color.RED);
                    }
                }



                public void onFinish()

                {
                    levelTimer.cancel();
                    timeView.setText("done!");

                    AlertDialog.Builder builder = new AlertDialog.Builder(mediumActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    // This branch's OK handler plays the click sound but sets no slide transition.
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mediumActivity.this,medium_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            SoundManager.playClick(mediumActivity.this);
                        }
                    });
                    if(!((mediumActivity)activityContext).isFinishing())
                    {
                        builder.show();
                    }
                }

            }.start();

            String newScore = String.valueOf(score);
            scoreView.setText(newScore.toString());

            //display 1st Question
            showQuestion();
        }


        else if(levelId >= 11 && levelId <= 15)
        {
            // Numbers 41 to 59 and 240000 ms, four minutes.
            int randomChoiceOne = randomInRange(41, 60);
            choiceOne.setText(String.valueOf(randomChoiceOne));
            int randomChoiceTwo = randomInRange(41, 60);
            choiceTwo.setText(String.valueOf(randomChoiceTwo));
            int randomChoiceThree = randomInRange(41, 60);
            choiceThree.setText(String.valueOf(randomChoiceThree));
            int randomChoiceFour = randomInRange(41, 60);
            choiceFour.setText(String.valueOf(randomChoiceFour));
            int randomChoiceFive = randomInRange(41, 60);
            choiceFive.setText(String.valueOf(randomChoiceFive));

            int randomOperand1 = randomInRange(41, 60);
            operandButton1.setText(String.valueOf(randomOperand1));
            int randomOperand2 = randomInRange(41, 60);
            operandButton2.setText(String.valueOf(randomOperand2));
            int randomOperand3 = randomInRange(41, 60);
            operandButton3.setText(String.valueOf(randomOperand3));
            int randomOperand4 = randomInRange(41, 60);
            operandButton4.setText(String.valueOf(randomOperand4));
            int randomOperand5 = randomInRange(41, 60);
            operandButton5.setText(String.valueOf(randomOperand5));

            totalTime = 240000;
            clockTimer = new CountDownTimer(totalTime, 1000)

            {
                public void onTick(long millisUntilFinished)

                {


                    String finishedSeconds = String.valueOf((millisUntilFinished / 1000) % 60);
                    String finishedMinutes = String.valueOf((millisUntilFinished / (1000 * 60)) % 60);

                    // At most 240000 ms gives minutes of 4 or less, so they are always padded.
                    if(Integer.parseInt(finishedMinutes) < 5)
                    {
                        finishedMinutes = "0"+finishedMinutes;
                    }

                    if(Integer.parseInt(finishedSeconds) < 10)
                    {
                        finishedSeconds = "0"+finishedSeconds;
                    }

                    String finishedTime = finishedMinutes + " : " + finishedSeconds;
                    timeView.setText(finishedTime);

                    if(Integer.parseInt(finishedMinutes) < 1)
                    {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish()

                {
                    levelTimer.cancel();
                    timeView.setText("done!");

                    AlertDialog.Builder builder = new AlertDialog.Builder(mediumActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mediumActivity.this,medium_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            SoundManager.playClick(mediumActivity.this);
                        }
                    });
                    if(!((mediumActivity)activityContext).isFinishing())
                    {
                        builder.show();
                    }

                }
            }.start();

            String newScore = String.valueOf(score);
            scoreView.setText(newScore.toString());
            //display 1st Question

            showQuestion();
        }


        else if(levelId >= 16 && levelId <= 20)
        {
            // Numbers 61 to 79 and 210000 ms, three and a half minutes.
            int randomChoiceOne = randomInRange(61, 80);
            choiceOne.setText(String.valueOf(randomChoiceOne));
            int randomChoiceTwo = randomInRange(61, 80);
            choiceTwo.setText(String.valueOf(randomChoiceTwo));
            int randomChoiceThree = randomInRange(61, 80);
            choiceThree.setText(String.valueOf(randomChoiceThree));
            int randomChoiceFour = randomInRange(61, 80);
            choiceFour.setText(String.valueOf(randomChoiceFour));
            int randomChoiceFive = randomInRange(61, 80);
            choiceFive.setText(String.valueOf(randomChoiceFive));

            int randomOperand1 = randomInRange(61, 80);
            operandButton1.setText(String.valueOf(randomOperand1));
            int randomOperand2 = randomInRange(61, 80);
            operandButton2.setText(String.valueOf(randomOperand2));
            int randomOperand3 = randomInRange(61, 80);
            operandButton3.setText(String.valueOf(randomOperand3));
            int randomOperand4 = randomInRange(61, 80);
            operandButton4.setText(String.valueOf(randomOperand4));
            int randomOperand5 = randomInRange(61, 80);
            operandButton5.setText(String.valueOf(randomOperand5));


          totalTime = 210000;
            clockTimer = new CountDownTimer(totalTime, 1000)

            {
                public void onTick(long millisUntilFinished)

                {

                    String finishedSeconds = String.valueOf((millisUntilFinished / 1000) % 60);
                    String finishedMinutes = String.valueOf((millisUntilFinished / (1000 * 60)) % 60);

                    if(Integer.parseInt(finishedMinutes) < 5)
                    {
                        finishedMinutes = "0"+finishedMinutes;
                    }

                    if(Integer.parseInt(finishedSeconds) < 10)
                    {
                        finishedSeconds = "0"+finishedSeconds;
                    }

                    String finishedTime = finishedMinutes + " : " + finishedSeconds;
                    timeView.setText(finishedTime);

                    if(Integer.parseInt(finishedMinutes) < 1)
                    {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish()

                {
                    levelTimer.cancel();
                    timeView.setText("done!");

                    AlertDialog.Builder builder = new AlertDialog.Builder(mediumActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    // This OK handler goes to the level screen with no click sound and no slide
                    // transition.
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mediumActivity.this,medium_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                    if(!((mediumActivity)activityContext).isFinishing())
                    {
                        builder.show();
                    }

                }
            }.start();

            String newScore = String.valueOf(score);
            scoreView.setText(newScore.toString());
            //display 1st Question

            showQuestion();
        }


        else if(levelId >= 21 && levelId <= 25)
        {
            // Numbers 81 to 99 and 180000 ms, three minutes.
            int randomChoiceOne = randomInRange(81, 100);
            choiceOne.setText(String.valueOf(randomChoiceOne));
            int randomChoiceTwo = randomInRange(81, 100);
            choiceTwo.setText(String.valueOf(randomChoiceTwo));
            int randomChoiceThree = randomInRange(81, 100);
            choiceThree.setText(String.valueOf(randomChoiceThree));
            int randomChoiceFour = randomInRange(81, 100);
            choiceFour.setText(String.valueOf(randomChoiceFour));
            int randomChoiceFive = randomInRange(81, 100);
            choiceFive.setText(String.valueOf(randomChoiceFive));

            int randomOperand1 = randomInRange(81, 100);
            operandButton1.setText(String.valueOf(randomOperand1));
            int randomOperand2 = randomInRange(81, 100);
            operandButton2.setText(String.valueOf(randomOperand2));
            int randomOperand3 = randomInRange(81, 100);
            operandButton3.setText(String.valueOf(randomOperand3));
            int randomOperand4 = randomInRange(81, 100);
            operandButton4.setText(String.valueOf(randomOperand4));
            int randomOperand5 = randomInRange(81, 100);
            operandButton5.setText(String.valueOf(randomOperand5));

            totalTime = 180000;
            clockTimer = new CountDownTimer(totalTime, 1000)

            {
                public void onTick(long millisUntilFinished)

                {

                    String finishedSeconds = String.valueOf((millisUntilFinished / 1000) % 60);
                    String finishedMinutes = String.valueOf((millisUntilFinished / (1000 * 60)) % 60);

                    if(Integer.parseInt(finishedMinutes) < 5)
                    {
                        finishedMinutes = "0"+finishedMinutes;
                    }

                    if(Integer.parseInt(finishedSeconds) < 10)
                    {
                        finishedSeconds = "0"+finishedSeconds;
                    }

                    String finishedTime = finishedMinutes + " : " + finishedSeconds;
                    timeView.setText(finishedTime);

                    if(Integer.parseInt(finishedMinutes) < 1)
                    {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish()

                {
                    levelTimer.cancel();
                    timeView.setText("done!");

                    AlertDialog.Builder builder = new AlertDialog.Builder(mediumActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    // Like the previous branch, this OK handler sets neither a sound nor a
                    // transition.
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mediumActivity.this,medium_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                    if(!((mediumActivity)activityContext).isFinishing())
                    {
                        builder.show();
                    }

                }
            }.start();

            String newScore = String.valueOf(score);
            scoreView.setText(newScore.toString());
            //display 1st Question

            showQuestion();
        }

        else if(levelId >= 26)
        {
            // From level 26 up, the numbers span 1 to 99 and the limit is 150000 ms, two and a
            // half minutes, so these levels have the widest range and the shortest time.
            int randomChoiceOne = randomInRange(1, 100);
            choiceOne.setText(String.valueOf(randomChoiceOne));
            int randomChoiceTwo = randomInRange(1, 100);
            choiceTwo.setText(String.valueOf(randomChoiceTwo));
            int randomChoiceThree = randomInRange(1, 100);
            choiceThree.setText(String.valueOf(randomChoiceThree));
            int randomChoiceFour = randomInRange(1, 100);
            choiceFour.setText(String.valueOf(randomChoiceFour));
            int randomChoiceFive = randomInRange(1, 100);
            choiceFive.setText(String.valueOf(randomChoiceFive));

            int randomOperand1 = randomInRange(1, 100);
            operandButton1.setText(String.valueOf(randomOperand1));
            int randomOperand2 = randomInRange(1, 100);
            operandButton2.setText(String.valueOf(randomOperand2));
            int randomOperand3 = randomInRange(1, 100);
            operandButton3.setText(String.valueOf(randomOperand3));
            int randomOperand4 = randomInRange(1, 100);
            operandButton4.setText(String.valueOf(randomOperand4));
            int randomOperand5 = randomInRange(1, 100);
            operandButton5.setText(String.valueOf(randomOperand5));

            totalTime = 150000;
            clockTimer = new CountDownTimer(totalTime, 1000)

            {
                public void onTick(long millisUntilFinished)

                {


                    String finishedSeconds = String.valueOf((millisUntilFinished / 1000) % 60);
                    String finishedMinutes = String.valueOf((millisUntilFinished / (1000 * 60)) % 60);

                    if(Integer.parseInt(finishedMinutes) < 5)
                    {
                        finishedMinutes = "0"+finishedMinutes;
                    }

                    if(Integer.parseInt(finishedSeconds) < 10)
                    {
                        finishedSeconds = "0"+finishedSeconds;
                    }

                    String finishedTime = finishedMinutes + " : " + finishedSeconds;
                    timeView.setText(finishedTime);

                    // With 150000 ms in all, the red warning covers the last 59 seconds, just as
                    // it does in the longer levels.
                    if(Integer.parseInt(finishedMinutes) < 1)
                    {
                        timeView.setTextColor(Color.RED);
                    }
                }

                public void onFinish()

                {
                    levelTimer.cancel();
                    timeView.setText("done!");

                    AlertDialog.Builder builder = new AlertDialog.Builder(mediumActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("Time Up");
                    builder.setMessage("Your Score is:"+scoreView.getText());
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mediumActivity.this,medium_levelActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                    if(!((mediumActivity)activityContext).isFinishing())
                    {
                        builder.show();
                    }
                }
            }.start();

            String newScore = String.valueOf(score);
            scoreView.setText(newScore.toString());

            //display 1st Question
            showQuestion();
        }

        //adding progress timer
        progressBar.setMax((int) (totalTime/1000)); // Set max
        // levelTimer runs for the same totalTime as clockTimer and ticks each second; it has to
        // come after the branches that set totalTime and after the bar's max.
        levelTimer = new ProgressTimer(totalTime, 1000);
        // It starts after question 1 is already on screen, so the bar begins filling once the
        // level is shown.
        levelTimer.start();

    }


}
