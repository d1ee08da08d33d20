#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *split(struct node *head) {
    struct node *slow = head, *fast = head->next;
    while (fast != NULL && fast->next != NULL) {
        slow = slow->next;
        fast = fast->next->next;
    }
    struct node *second = slow->next;
    slow->next = NULL;
    return second;
}

void print(const char *label, struct node *p) {
    printf("%s", label);
    for (; p != NULL; p = p->next)
        printf("%d ", p->data);
    printf("\n");
}

int main(void) {
    struct node *head = NULL;
    for (int i = 7; i >= 1; i--) {
        struct node *p = malloc(sizeof(struct node));
        p->data = i;
        p->next = head;
        head = p;
    }
    struct node *second = split(head);
    print("First half: ", head);
    print("Second half: ", second);
    return 0;
}
